/*
 * Shows one task as a set of swipeable tabs with two action buttons whose label, icon, enabled
 * state and visibility follow the task's current state. onCreate seeds the fragment-scoped task
 * view model with the ticket id from the navigation arguments and with every successfully loaded
 * appointment. onCreateView builds the tab list, inserting a parts tab at index 1 only when
 * NavChannels.navigationEnabled is set. invalidate redraws from the task state. onViewCreated
 * collects events from the sign-off flow and task view models for as long as the view lives,
 * turning them into navigation calls and dialogs. openPartsTab depends on the parts tab staying at
 * index 1.
 */
package com.evteren.appointment.ui.details.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.appointment.navigation.DetailEvent
import app.appointment.navigation.TaskEventRouter
import app.ui.setTaskStateIcon
import app.ui.showInfoCenteredDialog
import app.ui.showPartsDialog
import app.ui.showReportingDialog
import app.appointment.details.tasks2.OpenTaskDetailsClickListener
import app.appointment.details.tasks2.OpenTaskHistoryClickListener
import app.appointment.details.tasks2.ReportAfterTaskLoadedAction
import app.appointment.details.tasks2.SetTaskItemState
import app.appointment.details.tasks2.SignOffOnTaskLoaded
import app.appointment.details.tasks2.TaskDetailFragmentFactory
import app.appointment.details.tasks2.TaskFragmentArgs
import app.appointment.details.tasks2.TaskIdStateUpdater
import app.navigation2.NavChannels
import app.appointment.dialog.DialogAction
import app.common.util.setDrawableEnd
import app.report.signoff.SignOffTarget
import app.ui.tabs.TabItem
import app.ui.tabs.TabbedFragment
import app.ui.extensions.hideView
import app.ui.extensions.showView
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.fieldserviceapp.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.FragmentFactory

class TaskFragment : TabbedFragment() {

    /**
     * Created per fragment, unlike the next two view models, which come from the activity scope
     * and so carry sign-off events and appointment state shared with other screens.
     */
    val taskViewModel: TaskViewModel by fragmentViewModel()
    val signOffFlowViewModel: SignOffFlowViewModel by existingViewModel()
    val appointmentStateViewModel: AppointmentStateViewModel by existingViewModel()
    val args: TaskFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ticketUUID is optional; when it is null no id action is sent, and the task state keeps
        // whatever id it already had.
        args.ticketUUID?.let { taskViewModel.sendAction(TaskIdStateUpdater(it)) }

        // asyncSubscribe runs its block only when the Async appointment property reaches success,
        // so loading and failure states never reach the task view model.
        appointmentStateViewModel.asyncSubscribe(AppointmentViewState::appointment) { appointmentItem ->
            taskViewModel.sendAction(SetTaskItemState(appointmentItem))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.appointment_details_pager_task, container, false)

        val viewPager: ViewPager2 = view.findViewById(R.id.viewPagerTask)
        val tabLayout: TabLayout = view.findViewById(R.id.tabLayoutTask)
        // Tab order decides each page's index. For example, with navigation disabled the pages are
        // overview 0, files 1, ticket info 2 and history 3. With it enabled, parts is inserted at
        // 1 and the other three move up to 2, 3 and 4.
        val screens =
            listOf(
                TabItem(getString(R.string.appointment_overview), FragmentFactory.DEFAULT),
                TabItem(getString(R.string.appointment_files), FragmentFactory.FILES),
                TabItem(getString(R.string.appointment_details_ticket_info_title), FragmentFactory.SECOND),
                TabItem(getString(R.string.appointment_history), FragmentFactory.THIRD),
            ).toMutableList().apply {
                if (NavChannels.navigationEnabled) {
                    // The factory receives this fragment itself, so the parts page is built
                    // against this host.
                    add(1, TabItem(getString(R.string.appointment_parts), TaskDetailFragmentFactory(this@TaskFragment)))
                }
            }

        setupTabs(viewPager, tabLayout, screens)

        // Both listeners receive this fragment. Their labels are not set here; invalidate rewrites
        // them on every state change.
        view.findViewById<AppCompatButton>(R.id.buttonFinishTask).setOnClickListener(
            OpenTaskDetailsClickListener(this),
        )
        view.findViewById<AppCompatButton>(R.id.buttonPauseTask).setOnClickListener(
            OpenTaskHistoryClickListener(this),
        )

        return view
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the pager can still be found. view!! throws if the
        // fragment has no view at that point.
        val viewPager: ViewPager2 = view!!.findViewById(R.id.viewPagerTask)
        clearAdapterOnDetach(viewPager)
        super.onDestroyView()
    }

    override fun invalidate() {
        // taskItem() yields null until the Async task has loaded. In that case every block below
        // is skipped, and the views keep their layout defaults or whatever the last drawn state
        // set.
        withState(taskViewModel) { viewState ->
            val ticket = viewState.taskItem()?.state

            ticket?.let {
                // Shows the enum constant's name as raw text, so it is not localized.
                view!!.findViewById<AppCompatTextView>(R.id.textViewState).text =
                    it.stateEnumeration.name

                view!!.findViewById<ImageView>(R.id.imageState).setTaskStateIcon(
                    it,
                )
            }

            view!!.findViewById<Button>(R.id.buttonFinishTask).apply {
                ticket?.let {
                    // A when used as a value with no else branch must cover every TaskState, so a
                    // new state fails to compile until it is mapped here. Every state leaves the
                    // button enabled except Canceled. Done and Canceled also clear the end icon.
                    isEnabled = when (it) {
                        TaskState.New -> {
                            setText(R.string.button_ticket_new)
                            setDrawableEnd(
                                end = R.drawable.ic_start_appointment,
                            )
                            true
                        }
                        TaskState.Started -> {
                            setText(R.string.button_ticket_started)
                            setDrawableEnd(
                                end = R.drawable.ic_finish,
                            )
                            true
                        }
                        TaskState.Paused -> {
                            setText(R.string.button_ticket_paused)
                            setDrawableEnd(
                                end = R.drawable.ic_start_appointment,
                            )
                            true
                        }
                        TaskState.Report -> {
                            setText(R.string.button_ticket_reporting)
                            setDrawableEnd(
                                end = R.drawable.ic_finish,
                            )
                            true
                        }
                        TaskState.Done -> {
                            setText(R.string.button_done)
                            setDrawableEnd(end = null)
                            true
                        }
                        TaskState.Canceled -> {
                            setText(R.string.button_canceled)
                            setDrawableEnd(end = null)
                            false
                        }
                        TaskState.SignOff -> {
                            setText(R.string.SIGN_OFF)
                            setDrawableEnd(
                                end = R.drawable.ic_finish,
                            )
                            true
                        }
                    }
                }
            }
            view!!.findViewById<Button>(R.id.buttonPauseTask).apply {
                ticket?.let {
                    // Only Started and Paused make this button visible and enabled. In Paused it
                    // reads as the started label with the primary finish icon. For example,
                    // Started shows the pause label with the pause icon. Every other state resets
                    // the label and icon to the pause form, then hides and disables the button.
                    isEnabled = when (it) {
                        TaskState.Started -> {
                            setText(R.string.button_call_pause)
                            setDrawableEnd(
                                end = R.drawable.ic_pause,
                            )
                            showView()
                            true
                        }
                        TaskState.Paused -> {
                            setText(R.string.button_ticket_started)
                            setDrawableEnd(
                                end = R.drawable.ic_finish_primary,
                            )
                            showView()
                            true
                        }
                        else -> {
                            setText(R.string.button_call_pause)
                            setDrawableEnd(
                                end = R.drawable.ic_pause,
                            )
                            hideView()
                            false
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Captured once so that every stage below navigates through the same controller.
        val navController = findNavController()

        // Each stage handles its own event type once and passes every event on to the next stage.
        signOffFlowViewModel.eventState
            .onEach { event ->
                if (event.content is SignOffTarget.IdleTarget) {
                    // Each stage receives every event, so the check on the content type keeps a
                    // stage from consuming an event meant for another stage. consume() gives null
                    // once an event has been handled, which skips the block.
                    event.consume()?.apply { navController.popBackStack() }
                }
            }
            .onEach { event ->
                if (event.content is SignOffTarget.SignOffSignTarget) {
                    // Both destinations are opened with an empty Bundle, so they get no arguments
                    // from this screen.
                    event.consume()?.apply { navController.navigate(R.id.goToSignature, Bundle()) }
                }
            }
            .onEach { event ->
                if (event.content is SignOffTarget.ReportTarget) {
                    event.consume()?.apply { navController.navigate(R.id.goToReporting, Bundle()) }
                }
            }
            .onEach { event ->
                if (event.content is DialogAction.Retry) {
                    // The dialog callback runs the report action on the task view model, not on
                    // the sign-off view model that raised the event.
                    event.consume()?.apply { showReportingDialog { taskViewModel.executeAction(ReportAfterTaskLoadedAction(taskViewModel)) } }
                }
            }
            .onEach { event ->
                if (event.content is DialogAction.ShowUnconfirmedPartsDialog) {
                    // Confirming the dialog moves the pager to the parts tab. When the parts tab
                    // is absent, nothing moves.
                    event.consume()?.apply { showPartsDialog { openPartsTab() } }
                }
            }
            .onEach { event ->
                if (event.content is DialogAction.Dismiss) {
                    event.consume()?.apply { showInfoCenteredDialog() }
                }
            }
            .launchIn(viewScope)

        // Collected in viewScope like the sign-off stream, so both streams stop when the view is
        // destroyed.
        taskViewModel.eventState.onEach { event ->
            if (event.content is TaskEventRouter) {
                (event.consume() as TaskEventRouter?)?.let { eventRouter ->
                    navController.navigate(
                        TaskEventRouter.handlers.getValue(eventRouter.taskEventsPayload::class.simpleName).invoke(eventRouter.taskItem),
                    )
                }
            }
        }.onEach { event ->
            if (event.content is DetailEvent.DetailClose) {
                event.consume()?.let {
                    // Reads the current appointment state and task state together and passes both
                    // to SignOffOnTaskLoaded, which is given this fragment.
                    withState(appointmentStateViewModel, taskViewModel, SignOffOnTaskLoaded(this))
                }
            }
        }.onEach { event ->
            if (event.content is DialogAction.Retry) {
                // Same dialog handling as the sign-off stream, so either view model can raise
                // these dialogs. Each event is still consumed only in the stream that emitted it.
                event.consume()?.apply { showReportingDialog { taskViewModel.executeAction(ReportAfterTaskLoadedAction(taskViewModel)) } }
            }
        }.onEach { event ->
            if (event.content is DialogAction.ShowUnconfirmedPartsDialog) {
                event.consume()?.apply { showPartsDialog { openPartsTab() } }
            }
        }.onEach { event ->
            if (event.content is DialogAction.Dismiss) {
                event.consume()?.apply { showInfoCenteredDialog() }
            }
        }.launchIn(viewScope)
    }

    private fun openPartsTab() {
        if (NavChannels.navigationEnabled) {
            // Index 1 matches where onCreateView inserts the parts tab. The same flag guards both
            // places, so with navigation disabled this does not jump to the files tab.
            view!!.findViewById<ViewPager2>(R.id.viewPagerTask).currentItem = 1
        }
    }
}
