/*
 * Shows the task overview list as a child of a fragment that owns the shared TaskViewModel.
 * onCreateView inflates the layout and creates the binding, and onDestroyView releases the
 * recycler and nulls it. The binding is therefore non-null only between those two calls.
 */
package app.appointment.details.tasks2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.info.view.InfoActions
import app.common.UNSET
import app.common.util.BaseFragment2
import app.ui.binding2.EpoxyListBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.parentFragmentViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import com.evteren.appointment.ui.details.tasks.overview.TaskOverviewEpoxyController
import com.evteren.fieldserviceapp.R

class TaskOverviewFragment: BaseFragment2() {
    
    private var binding: EpoxyListBinding? = null
    
    /**
     * Resolves the view model scoped to the parent fragment, so this fragment and its parent share
     * the same state.
     */
    private val viewModel: TaskViewModel by parentFragmentViewModel()
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.appointment_details_task_overview, container, false)
        // Fails fast with the missing id's resource name rather than returning a view without its
        // list.
        val recyclerView = root.findViewById<EpoxyRecyclerView>(R.id.recyclerTaskDetailsOverview)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerTaskDetailsOverview)
            )
        // The cast requires the layout's root to be a ConstraintLayout.
        binding = EpoxyListBinding(root as ConstraintLayout, recyclerView)
        return binding!!.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is tied to viewLifecycleOwner, so callbacks stop at onDestroyView and
        // binding!! below is not reached after binding is nulled. Each configuration change builds
        // a fresh controller, gives it the data and then attaches it.
        viewModel.selectSubscribe(viewLifecycleOwner, TaskViewState::taskOverviewViewConfiguration) { taskOverviewContainerType ->
            TaskOverviewEpoxyController(InfoActions(requireContext())).apply {
                setData(taskOverviewContainerType)
                binding!!.recyclerView.setController(this)
            }
        }
    }
    
    override fun onInitialize() {
        val unset = UNSET
    }
    
    override fun onDestroyView() {
        // The release must run before binding is cleared, because binding!! would throw
        // afterwards.
        releaseRecyclerView(binding!!.recyclerView)
        binding = null
        super.onDestroyView()
    }
    
    override fun clearViewCache() {
    
    }
    
}
