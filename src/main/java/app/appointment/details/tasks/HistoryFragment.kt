/*
 * Shows a task's history as an Epoxy list with an empty-state text. The task view model is
 * resolved lazily through TaskViewModelLazy from an enclosing fragment. The Epoxy controller, fed
 * by HistoryControllerBuilder, is created lazily and cleared with the view. On each observed state
 * the controller rebuilds its models and the no-history text is toggled.
 */
package app.appointment.details.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.util.BaseFragment2
import app.common.util.lazyAutoClearedValue
import app.ui.createEpoxyController
import app.ui.extensions.setVisibleOrGone
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.fieldserviceapp.R

class HistoryFragment: BaseFragment2() {

    // region viewModels
    private val taskViewModel: TaskViewModel by lifecycleAwareLazy(
        this,
        TaskViewModelLazy(this, TaskViewModel::class, TaskViewModel::class)
    )
    // endregion

    // region epoxy controllers
    private val epoxyController: EpoxyController by lazyAutoClearedValue {
        createEpoxyController(
            this,
            taskViewModel,
            HistoryControllerBuilder
        )
    }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.appointment_details_pager_fragment_history, container, false).apply {
            findViewById<EpoxyRecyclerView>(R.id.recyclerHistory).also {
                it.setController(epoxyController)
            }
        }
    }

    override fun setupListeners() {
    }

    // region observing states
    override fun observeState() {
        withState(taskViewModel) { state ->
            epoxyController.requestModelBuild()
            // The !! throws when there is no view, so observeState must run after onCreateView has
            // returned the layout.
            view?.findViewById<View>(R.id.textNoHistory)!!.also {
                val items = state.taskItem()?.history
                // The text is visible when there is no task item or its history is empty. For
                // example, a null task item makes items null, isNullOrEmpty returns true and the
                // text shows.
                it.setVisibleOrGone(items.isNullOrEmpty())
            }
        }
    }
    // endregion

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment's view is still set during onDestroyView, so the recycler can be looked up
        // and passed to setupRecyclerView. The !! throws if there is no view.
        view?.findViewById<RecyclerView>(R.id.recyclerHistory)!!.also { recycler ->
            setupRecyclerView(recycler)
        }
    }
}
