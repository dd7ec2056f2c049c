package sync.ui

import android.view.View
import com.evteren.featureSynchronizationUi.SynchronizationFragment

/**
 * Starts the sync again from the button shown after a failed sync.
 */
class RestartSyncClickListener(private val fragment: SynchronizationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.synchronize()
    }
}
