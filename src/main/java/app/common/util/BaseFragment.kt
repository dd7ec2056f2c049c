/*
 * Logs each lifecycle callback under the concrete subclass's simple class name. Each created view
 * gets a fresh Job that is cancelled when the view is destroyed, so work tied to viewJob stops
 * with the view. The class also supplies the MvRx view id, a snackbar helper and back-navigation
 * defaults.
 */
package app.common.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.core.entity.Timber as Logger
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewId
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job

public abstract class BaseFragment : Fragment(), MvRxView {

    public lateinit var viewJob: Job
    public val stateRegistry: MvRxViewId = MvRxViewId()
    override val mvrxViewId: String by stateRegistry

    public fun showSnackbar(source: View, message: String, duration: Int = Snackbar.LENGTH_LONG) {
        Snackbar.make(source, message, duration).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        Logger.tag(this::class.java.simpleName).d("on_create")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.tag(this::class.java.simpleName).d("on_create_view")
        // A new Job is made for each view because a cancelled Job from an earlier view cannot
        // start new work.
        viewJob = Job()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.tag(this::class.java.simpleName).d("on_destroy")
    }

    override fun onDestroyView() {
        // Skips the cancel if viewJob was never assigned, since reading an unassigned lateinit
        // property throws.
        if (::viewJob.isInitialized) {
            viewJob.cancel()
        }
        super.onDestroyView()
        Logger.tag(this::class.java.simpleName).d("on_destroy_view")
    }

    override fun onPause() {
        super.onPause()
        Logger.tag(this::class.java.simpleName).d("on_pause")
    }

    /**
     * Goes back to the previous screen of the navigation graph.
     */
    open fun navigateBack() {
        // The Boolean from popBackStack is ignored, so nothing happens when there is nothing to
        // pop.
        findNavController().popBackStack()
    }

    open fun onBackPressed(): Boolean = false

    override fun onResume() {
        Logger.tag(this::class.java.simpleName).d("on_resume")
        super.onResume()
    }

}
