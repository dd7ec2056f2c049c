package sync.ui

import android.view.View
import com.evteren.featureSynchronizationUi.SynchronizationFragment

/**
 * Starts a sync from the sync screen's start button.
 */
class StartSyncClickListener(private val fragment: SynchronizationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.synchronize()
    }
}
