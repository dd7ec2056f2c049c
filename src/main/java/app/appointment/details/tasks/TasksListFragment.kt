/*
 * Task list page that shows the appointment's tasks in an Epoxy recycler whose models come from
 * TaskListModelBuilder, backed by the activity-scoped AppointmentStateViewModel. The subscription
 * that TasksListViewModelProvider sets up posts invalidate on each state change, and invalidate
 * asks the controller to rebuild.
 */
package app.appointment.details.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.createEpoxyController
import app.appointment.reporting.action.TimelineItemDecoration
import app.common.util.BaseFragment2
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.fieldserviceapp.R

class TasksListFragment : BaseFragment2() {

  private val appointmentViewModel: AppointmentStateViewModel by lifecycleAwareLazy(
    this,
    TasksListViewModelProvider(this, AppointmentStateViewModel::class, AppointmentStateViewModel::class)
  )

  /**
   * A single decoration instance is kept so that onDestroyView removes the same object it added.
   */
  private val spacingDecoration by lazy { TimelineItemDecoration(requireContext()) }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)

    val rootView = inflater.inflate(R.layout.appointment_details_pager_fragment_tasks_list, container, false)

    rootView.findViewById<EpoxyRecyclerView>(R.id.recyclerTasks).apply {
      setController(controller)
      addItemDecoration(spacingDecoration)
    }

    return rootView
  }

  override fun onDestroyView() {
    // Runs before super.onDestroyView, while view is still set.
    val recyclerView = view?.findViewById<EpoxyRecyclerView>(R.id.recyclerTasks)!!
    recyclerView.removeItemDecoration(spacingDecoration)
    releaseRecyclerView(recyclerView)
    super.onDestroyView()
  }

  override fun invalidate() {
    controller.requestModelBuild()
  }

  /**
   * Created once per fragment rather than once per view, and reattached to each new recycler in
   * onCreateView.
   */
  private val controller: EpoxyController by lazy {
    createEpoxyController(this, appointmentViewModel, TaskListModelBuilder(this))
  }
}
