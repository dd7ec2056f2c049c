/*
 * Task info page that binds two buttons, a recycler and an empty-state text into
 * ButtonsListBinding and drives them from a TaskViewModel that TaskViewModelProvider finds or
 * creates. onViewCreated starts the snackbar event flow, binds the first button to each
 * appointment item, and attaches an Epoxy controller built from TaskListBuilder. invalidate
 * rebuilds the models and toggles the empty text. onDestroyView clears binding and controller, so
 * binding!! only holds between onCreateView and onDestroyView.
 */
package app.appointment.details.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.createEpoxyController
import app.ui.binding2.ButtonsListBinding
import app.common.util.BaseFragment2
import app.selvilix.ConsumableContent
import app.selvilix.ContentState
import app.ui.extensions.setVisibleOrGone
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class InfoFragment : BaseFragment2() {

  /**
   * Resolved lazily through TaskViewModelProvider, which also subscribes this fragment so that
   * each state change posts an invalidate.
   */
  val taskViewModel: TaskViewModel by lifecycleAwareLazy(
    this,
    TaskViewModelProvider(this, TaskViewModel::class, TaskViewModel::class)
  )
  private var controller: EpoxyController? = null

  private var binding: ButtonsListBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    val view = inflater.inflate(R.layout.appointment_details_pager_fragment_info, container, false)

    // A missing required view throws at once with its resource name, instead of failing later on
    // null.
    val buttonReportDelay = view.findViewById<AppCompatButton>(R.id.buttonReportDelay)
      ?: throw missingView(view, R.id.buttonReportDelay)
    val buttonWriteMessage = view.findViewById<AppCompatButton>(R.id.buttonWriteMessage)
      ?: throw missingView(view, R.id.buttonWriteMessage)
    val recyclerInfo = view.findViewById<EpoxyRecyclerView>(R.id.recyclerInfo)
      ?: throw missingView(view, R.id.recyclerInfo)
    val textNoInfo = view.findViewById<AppCompatTextView>(R.id.textNoInfo)
      ?: throw missingView(view, R.id.textNoInfo)

    binding = ButtonsListBinding(
      view as ConstraintLayout,
      buttonReportDelay,
      buttonWriteMessage,
      recyclerInfo,
      textNoInfo
    )
    return view
  }

  private fun missingView(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val events = taskViewModel.eventState
    // Launched in viewScope rather than collected here, so onViewCreated does not suspend.
    flow<ConsumableContent> { InfoEventsLambda(events, this@InfoFragment).invokeSuspend(this) }
      .launchIn(viewScope)

    // RedeliverOnStart resends the current item on restart, so the listener is rebound; while
    // async() is null, meaning the item is not loaded, any earlier listener stays.
    taskViewModel.selectSubscribe(TaskViewState::appointmentItem, RedeliverOnStart) { async ->
      async()?.let { item ->
        binding!!.firstButton.setOnClickListener(StartTaskClickListener(this@InfoFragment, item))
      }
    }

    binding!!.apply {
      val model = createEpoxyController(this@InfoFragment, taskViewModel, TaskListBuilder)
      recyclerView.setController(model)
      recyclerView.setItemSpacingRes(R.dimen.spacing_small_medium)
      controller = model
      secondButton.setOnClickListener(ShowTaskInfoClickListener(this@InfoFragment))
    }
  }

  override fun invalidate() {
    withState(taskViewModel) { stateModel ->
      controller?.requestModelBuild()
      // The empty text is visible when the task is null or has no infos, e.g. taskInfos null gives
      // an empty list, so it shows.
      binding!!.textView.setVisibleOrGone(stateModel.taskItem()?.taskInfos.orEmpty().isEmpty())
    }
  }

  override fun onDestroyView() {
    val list = binding!!.recyclerView
    // Released before binding is cleared, since the recycler is reached only through binding.
    releaseRecyclerView(list)
    controller = null
    binding = null
    super.onDestroyView()
  }
}
