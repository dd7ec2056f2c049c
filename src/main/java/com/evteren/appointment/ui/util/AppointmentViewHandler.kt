/*
 * Turns appointment taps and view-model events into dialogs, messages and navigation for one
 * fragment. `onDriveButtonClick` picks an action from the appointment's state and sends it to the
 * appointment or sign-off view model. `init` stores the fragment and starts two pipelines in the
 * fragment's `viewScope`. The first reads `stateViewModel.eventState` and the second reads
 * `signOffViewModel.eventState`. In each pipeline, every stage handles one content type, consumes
 * it, and forwards every value to the next stage. The `fragment` field is the state the stages
 * share. Methods that call `requireNotNull(fragment)` throw unless they run after ON_CREATE and
 * before ON_DESTROY.
 */
package com.evteren.appointment.ui.util

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.appointment.dialog.DialogAction
import app.appointment.navigation.AppointmentEvent2
import app.appointment.navigation.AppointmentEvent2.DismissEvent
import app.appointment.navigation.AppointmentNavigation
import app.appointment.reporting.action.ConfirmFalseAction
import app.appointment.reporting.action.ConfirmTrueAction
import app.appointment.reporting.action.DismissFalseAction
import app.appointment.reporting.action.DismissTrueAction
import app.appointment.reporting.action.FalseCallbackAction
import app.appointment.reporting.action.RunCallbackAction
import app.appointment.reporting.action.TaskCompletionToggleAction
import app.appointment.reporting.action.TrueCallbackAction
import app.appointment.state.actions.AppointmentAction
import app.appointment.state.actions.HandleAppointmentResult
import app.appointment.state.actions.HandleReceivedAppointment
import app.common.util.BaseFragment2
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import app.report.signoff.HandleAppointmentLoaded
import app.report.signoff.ReportStateHandler
import app.report.signoff.ReportingToggleAction
import app.report.signoff.ResolveNextStage
import app.report.signoff.SetSelectedId
import app.report.signoff.SetSignatureMode
import app.report.signoff.SignOffStep
import app.report.signoff.SignOffTarget
import app.selvilix.ConsumableContent
import app.task.usecase.CheckForAnotherActiveAppointmentUseCase
import app.ui.appointment.dialog.DriveDialog
import app.ui.appointment.dialog.NewTasksDialog
import app.ui.appointment.dialog.StartTaskDialog
import app.ui.appointment.dialog.StartedPausedTasksDialog
import app.ui.showConfirmOptionDialog
import app.ui.showInfoCenteredDialog
import app.ui.showPartsDialog
import app.ui.showReportingDialog
import app.usecase.GetAppointmentUseCase
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.entity.ReportingPreviewData
import com.evteren.commonUi.report.entity.ShowReadOnlyReporting
import com.evteren.fieldserviceapp.R
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job

/**
 * Binds appointment and sign-off view models to a fragment's lifecycle. The fragment is kept only
 * between ON_CREATE and ON_DESTROY, and the event pipelines read it from there. Each pipeline stage
 * turns one kind of one-shot ConsumableContent event into a dialog or a navigation and passes
 * every value on.
 */
class AppointmentViewHandler(
    val stateViewModel: AppointmentStateViewModel,
    private val signOffViewModel: SignOffFlowViewModel
) : LifecycleObserver {
    /**
     * The nested emitters read this through `handler.fragment`. The setter is private, so only
     * `init` and `onDestroy` change it.
     */
    var fragment: BaseFragment2? = null
        private set

    /**
     * Runs the check for another active appointment before acting on `event`. The call gets three
     * arguments: the job of the view model's scope, the id wrapped in the use case's Params, and a
     * `HandleAppointmentResult` built from the view model, the id and the original action.
     */
    fun handleEvent(appointmentId: UUID, event: AppointmentAction) {
        with(stateViewModel) {
            // Inside `with(stateViewModel)`, `appointmentUseCases` and `viewModelScope` both come
            // from the view model. `this` passed to `HandleAppointmentResult` is the view model,
            // not the handler.
            appointmentUseCases.checkForAnotherActiveAppointmentUseCase(
                viewModelScope.coroutineContext.job,
                CheckForAnotherActiveAppointmentUseCase.Params(
                    appointmentId
                ),
                HandleAppointmentResult(this, appointmentId, event)
            )
        }
    }

    /**
     * Wraps the id and action in `HandleReceivedAppointment` and runs it through the view model's
     * `executeAction`. `ReturnToAppointmentsHandler` calls this with `AppointmentAction.Failed`.
     */
    fun handleNavigation(
        appointmentId: UUID,
        appointmentNavigationEvent: AppointmentAction,
    ) {
        with(stateViewModel) {
            executeAction(
                HandleReceivedAppointment(
                    appointmentId,
                    this,
                    appointmentNavigationEvent,
                )
            )
        }
    }

    /**
     * Chooses the reaction from the appointment's state. New shows a drive dialog, while Driving
     * and DrivingPaused skip the dialog. Both paths end in `handleEvent` with `Loading`. Reached
     * either asks which tasks to start or starts directly. Started loads the appointment for
     * sign-off, and Done opens the read-only report. Any other state goes to
     * `updateAppointmentState`.
     */
    fun onDriveButtonClick(appointment: AppointmentItem) {
        when (appointment.state) {
            AppointmentState.New -> {
                // Throws IllegalArgumentException when called before `init` or after `onDestroy`.
                val currentFragment = requireNotNull(fragment)
                // The dialog's callback runs `handleEvent(appointment.id, Loading)`, the same
                // action the Driving states send without asking.
                DriveDialog(
                    currentFragment.requireContext(), R.style.FsaDialog,
                    appointment.address.fullAddress,
                    RunCallbackAction { handleEvent(appointment.id, AppointmentAction.Loading) }
                ).also {
                    it.applyBottomDialogStyle()
                    // Attaches to the view lifecycle, not the fragment lifecycle, because a
                    // fragment's view can be destroyed while the fragment lives on.
                    it.attachLifecycle(currentFragment.viewLifecycleOwner.lifecycle)
                }
            }
            AppointmentState.Driving, AppointmentState.DrivingPaused -> {
                handleEvent(appointment.id, AppointmentAction.Loading)
            }
            AppointmentState.Reached -> {
                with(stateViewModel) {
                    appointment.id.let { id ->
                        if (appointment.hasMultipleTasks)
                            // With several tasks, the view model gets
                            // `OpenStartTasksRequestDialog`, the content type that
                            // `DialogEventEmitter` reacts to. With one task, `startAppointment`
                            // runs with `true` and no dialog.
                            postEvent(AppointmentEvent2.OpenStartTasksRequestDialog(id))
                        else
                            startAppointment(id, true)
                    }
                }
            }
            AppointmentState.Started -> {
                // The id is sent to the sign-off model before the load starts.
                // `HandleAppointmentLoaded` is given only the view model, not the id.
                signOffViewModel.sendAction(SetSelectedId(appointment.id))
                signOffViewModel.useCases.getAppointmentUseCase(
                    signOffViewModel.viewModelScope.coroutineContext.job,
                    GetAppointmentUseCase.Params(appointment.id),
                    HandleAppointmentLoaded(signOffViewModel)
                )
            }
            AppointmentState.Done -> {
                // Only the first task's ticket is previewed. A Done appointment with an empty task
                // list does nothing.
                appointment.tasks.firstOrNull()?.let { task ->
                    val controller = NavHostFragment.findNavController(requireNotNull(fragment))
                    val previewData: ReportingPreviewData = ShowReadOnlyReporting(task.ticketId)
                    // Arguments of the reporting preview destination
                    val bundle = Bundle()
                    // The runtime check on `ReportingPreviewData`'s class picks the bundle method,
                    // and Parcelable wins when both interfaces apply.
                    if (Parcelable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
                        bundle.putParcelable("previewData", previewData as Parcelable)
                    } else {
                        // If the type implements neither interface, the tap throws
                        // UnsupportedOperationException before any navigation.
                        if (!Serializable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
                            throw UnsupportedOperationException(
                                ReportingPreviewData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("previewData", previewData as Serializable)
                    }
                    // The key "previewData" is the argument name the `goToReportingPreview`
                    // destination reads. Renaming it on one side breaks the preview.
                    controller.navigate(R.id.goToReportingPreview, bundle)
                }
            }
            else -> {
                // Every state not matched above, including any added later, falls through to here.
                stateViewModel.updateAppointmentState(appointment)
            }
        }
    }

    /**
     * Registered for ON_CREATE. The owner is cast to `BaseFragment2`, so attaching this observer
     * to any other LifecycleOwner throws ClassCastException. The field is set before the pipelines
     * start because their stages read it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init(lifecycleOwner: LifecycleOwner) {
        val baseFragment = lifecycleOwner as BaseFragment2
        fragment = baseFragment
        // Each wrapper's collect hands the inner flow its own emitter, which then forwards to the
        // outer one. So values pass AppointmentDetailsCollector first, ConflictMessageCollector
        // second and DialogEventEmitter third, in the order of the `let` calls.
        AppointmentDetailsFlow(stateViewModel.eventState, baseFragment)
            .let { ViewHandlerEventCollector(it, this@AppointmentViewHandler) }
            .let { ViewHandlerDialogCollector(it, this@AppointmentViewHandler) }
            .launchIn(baseFragment.viewScope)
        // In the second pipeline, `this` is the fragment. Values pass through the `onEach` block
        // first, then through ConfirmDialog, FilterEvent, UuidEvent, MoveTasks, DismissEvent,
        // NavReporting, SignOff and NavBack, in the order of the `let` calls.
        requireNotNull(fragment).run {
            signOffViewModel.eventState
                .onEach { state ->
                    if (state.content is SignOffStep.CompletedStep) {
                        // `consume()` runs only after the type check, so other content stays
                        // unconsumed for the later stages. The dialog shows only when `consume()`
                        // returns non-null.
                        state.consume()?.run {
                            showConfirmOptionDialog {
                                // The dialog's choice sets the signature mode first. Then
                                // `SignOffSignTarget` is posted, the content type that
                                // `SignOffEventEmitter` turns into navigation.
                                signOffViewModel.sendAction(SetSignatureMode(it))
                                signOffViewModel.postEvent(SignOffTarget.SignOffSignTarget)
                            }
                        }
                    }
                }
                .let { ConfirmDialogCollector(it, this, this@AppointmentViewHandler) }
                .let { FilterEventCollector(it, this, this@AppointmentViewHandler) }
                .let { UuidEventCollector(it, this, this@AppointmentViewHandler) }
                .let { MoveTasksCollector(it, this, this@AppointmentViewHandler) }
                .let { DismissEventCollector(it, this, this@AppointmentViewHandler) }
                .let { NavReportingFlow(it, this@AppointmentViewHandler) }
                .let { SignOffFlow(it, this@AppointmentViewHandler) }
                .let { NavBackFlow(it, this@AppointmentViewHandler) }
                .launchIn(viewScope)
        }
    }

    /**
     * Removes the observer so it gets no further lifecycle calls, then drops the fragment
     * reference. Any later `requireNotNull(fragment)` throws.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        fragment = null
    }

    /**
     * Called from `StartedPausedTasksDialog` through `MoveTasksToReportingHandler`. The toggle is
     * sent in both cases, and the snackbar asking to finish running tickets shows only when
     * `isFinal` is false.
     */
    private fun onMoveTasksToReporting(isFinal: Boolean) {
        requireNotNull(fragment).also { currentFragment ->
            signOffViewModel.also {
                it.executeAction(ReportingToggleAction(isFinal, it))
            }
            if (!isFinal)
                currentFragment.showSnackbar(
                    currentFragment.requireView(),
                    currentFragment.getString(R.string.finish_running_tickets)
                )
        }
    }

    // Each collector passes the upstream events through an emitter that handles them before forwarding downstream.
    private suspend fun FlowCollector<ConsumableContent>.eventFlowCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2,
        flowViewModel: AppointmentViewHandler
    ) = upstream.collect(MoveTasksEmitter(this, fragment, flowViewModel))

    /**
     * These helpers are private member extensions, so the wrapper classes call them inside
     * `with(handler)` to supply the dispatch receiver. Each call wraps the downstream collector in
     * a new emitter and collects the upstream into it.
     */
    private suspend fun FlowCollector<ConsumableContent>.confirmDialogCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2,
        flowViewModel: AppointmentViewHandler
    ) = upstream.collect(ConfirmDialogEmitter(this, fragment, flowViewModel))

    private suspend fun FlowCollector<ConsumableContent>.filterEventCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2,
        flowViewModel: AppointmentViewHandler
    ) = upstream.collect(FilterEventEmitter(this, fragment, flowViewModel))

    private suspend fun FlowCollector<ConsumableContent>.uuidEventCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2,
        flowViewModel: AppointmentViewHandler
    ) = upstream.collect(UuidEventEmitter(this, fragment, flowViewModel))

    /**
     * Takes no handler because `DismissEventEmitter` needs only the fragment.
     */
    private suspend fun FlowCollector<ConsumableContent>.dismissEventCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2
    ) = upstream.collect(DismissEventEmitter(this, fragment))

    /**
     * Every `collect` call builds a new `NavReportingEmitter` around the given collector, so
     * collecting twice gives two independent chains.
     */
    private class NavReportingFlow(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(NavReportingEmitter(collector, handler))
    }

    private class SignOffFlow(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(SignOffEventEmitter(collector, handler))
    }

    private class NavBackFlow(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(NavBackEmitter(collector, handler))
    }

    /**
     * Handles `SignOffTarget.ReportTarget` by navigating to reporting.
     */
    private class NavReportingEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            (value.content as? SignOffTarget.ReportTarget)?.run {
                value.consume()?.also {
                    // Throws IllegalArgumentException with that message if the event is consumed
                    // after `onDestroy` cleared the field.
                    requireNotNull(handler.fragment) { "Required value was null." }.let {
                        NavHostFragment.findNavController(it).run {
                            // Compares the current destination id with the action's target id.
                            // Reporting is not pushed twice, and a null current destination still
                            // navigates.
                            if (this.currentDestination?.let { it.id == it.getAction(R.id.goToReporting)?.destinationId } != true)
                                navigate(R.id.goToReporting)
                        }
                    }
                }
            }
            // Every value is forwarded, whether it was handled here or not, so later stages see
            // it. Content that was already consumed is skipped there because `consume()` is
            // checked again.
            collector.emit(value)
        }
    }

    private class SignOffEventEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is SignOffTarget.SignOffSignTarget) {
                value.consume()?.let {
                    // `navigate(Uri)` returns Unit, so the chain is null only when
                    // `handler.fragment` is null. The elvis throws exactly in that case.
                    handler.fragment?.findNavController()?.navigate(
                        Uri.parse("fieldcode://signOff")
                    ) ?: throw IllegalArgumentException("Required value was null.")
                }
            }
            collector.emit(value)
        }
    }

    private class ViewHandlerDialogCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(DialogEventEmitter(collector, handler))
    }

    /**
     * Handles `SignOffTarget.IdleTarget` by popping the back stack.
     */
    private class NavBackEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is SignOffTarget.IdleTarget) {
                value.consume()?.let {
                    // `popBackStack()` returns a Boolean, false when nothing was popped, so the
                    // elvis throws only for a missing fragment, never for an empty back stack.
                    handler.fragment?.findNavController()?.popBackStack()
                        ?: throw IllegalArgumentException("Required value was null.")
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Inserts `ConflictMessageCollector` ahead of the given collector. This is the second stage of
     * the appointment pipeline.
     */
    private class ViewHandlerEventCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(ConflictMessageCollector(collector, handler))
    }

    private class ConflictMessageCollector(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Matches `AppointmentEvent2.DismissEvent`, not `DialogAction.Dismiss`. The latter
            // belongs to `DismissEventEmitter` in the sign-off pipeline.
            if (value.content is DismissEvent) {
                value.consume()?.let {
                    val fragment = handler.fragment ?: throw IllegalArgumentException("Required value was null.")
                    // Shows the "another appointment in progress" message on the fragment's view.
                    fragment.showMessage(fragment.requireView(), fragment.getString(R.string.another_appointment_in_progress_message))
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Opens the start-task dialog for OpenStartTasksRequestDialog and always forwards the item
     * downstream, handled or not.
     */
    private class DialogEventEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is AppointmentEvent2.OpenStartTasksRequestDialog) {
                value.consume()?.also { event ->
                    val appointmentId = (event as AppointmentEvent2.OpenStartTasksRequestDialog).appointmentId
                    val fragment = requireNotNull(handler.fragment)
                    // A single `TaskCompletionToggleAction` backs both the confirm-true and
                    // confirm-false options.
                    val onOptionSelected = TaskCompletionToggleAction(handler, appointmentId)
                    StartTaskDialog(
                        fragment.requireContext(),
                        R.style.FsaDialog,
                        ConfirmTrueAction(onOptionSelected),
                        ConfirmFalseAction(onOptionSelected)
                    ).also { dialog ->
                        dialog.applyBottomDialogStyle()
                        dialog.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Holds the fragment captured in `init` rather than the handler, so this stage never reads the
     * nullable field.
     */
    private class AppointmentDetailsFlow(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(AppointmentDetailsCollector(collector, fragment))
    }

    private class AppointmentDetailsCollector(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Handles `AppointmentNavigation`, the first stage of the appointment pipeline.
            if (value.content is AppointmentNavigation) {
                value.consume()?.let { event ->
                    val navigation = event as AppointmentNavigation
                    // A `Failed` action always opens `appointmentDetails` with `showPartsTab` set
                    // to true. Every other action navigates to whatever `findAction()` returns.
                    if (navigation.appointmentNavigationEvent is AppointmentAction.Failed) {
                        val bundle = Bundle().apply {
                            putBoolean("showPartsTab", true)
                        }
                        fragment.findNavController().navigate(R.id.appointmentDetails, bundle)
                    } else {
                        fragment.findNavController().navigate(navigation.findAction())
                    }
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Inserts `ConfirmDialogEmitter`, the first stage after the `onEach` block in the sign-off
     * pipeline.
     */
    private class ConfirmDialogCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        /**
         * Inside `with(handler)`, a bare `fragment` would resolve to the handler's nullable field.
         * The label picks this wrapper's non-null fragment.
         */
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            with(handler) { collector.confirmDialogCollector(otherFlow, this@ConfirmDialogCollector.fragment, handler) }
    }

    private class ConfirmDialogEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Handles `SignOffStep.NewTasksStep` with a `NewTasksDialog`.
            if (value.content is SignOffStep.NewTasksStep) {
                value.consume()?.run {
                    val signOffViewModel = handler.signOffViewModel
                    // The same lambda backs both dismiss options. It passes the Boolean choice to
                    // `ResolveNextStage` on the sign-off model.
                    val onConfirmOptionSelected: (Boolean) -> Unit = {
                        signOffViewModel.executeAction(ResolveNextStage(signOffViewModel, it))
                    }
                    NewTasksDialog(
                        fragment.requireContext(),
                        R.style.FsaDialog,
                        DismissTrueAction(onConfirmOptionSelected),
                        DismissFalseAction(onConfirmOptionSelected)
                    ).also {
                        it.applyBottomDialogStyle()
                        it.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            collector.emit(value)
        }
    }

    private class FilterEventCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            with(handler) { collector.filterEventCollector(otherFlow, this@FilterEventCollector.fragment, handler) }
    }

    /**
     * Handles `DialogAction.Retry` by opening the reporting dialog. Its callback resets the
     * sign-off state through `ResetSignOffHandler`.
     */
    class FilterEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val flowViewModel: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.Retry) {
                value.consume()?.let {
                    fragment.showReportingDialog(ResetSignOffHandler(flowViewModel))
                }
            }
            collector.emit(value)
        }
    }

    private class UuidEventCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            with(handler) { collector.uuidEventCollector(otherFlow, this@UuidEventCollector.fragment, handler) }
    }

    /**
     * Handles `DialogAction.ShowUnconfirmedPartsDialog` by opening the parts dialog for the
     * event's appointment.
     */
    class UuidEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val flowViewModel: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.ShowUnconfirmedPartsDialog) {
                // The event's `appointmentId` is nullable. A null id still consumes the event but
                // shows no dialog.
                value.consume()?.let {
                    (it as DialogAction.ShowUnconfirmedPartsDialog).appointmentId?.let { uuid ->
                        fragment.showPartsDialog(ReturnToAppointmentsHandler(flowViewModel, uuid))
                    }
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Goes through `eventFlowCollector`, which builds a `MoveTasksEmitter` for each collection.
     */
    private class MoveTasksCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            with(handler) { collector.eventFlowCollector(otherFlow, this@MoveTasksCollector.fragment, handler) }
    }

    private class MoveTasksEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Handles `SignOffStep.StartedStep` by asking whether to move started or paused tasks
            // to reporting.
            if (value.content is SignOffStep.StartedStep) {
                value.consume()?.run {
                    // One handler backs both the false and the true callbacks; it receives
                    // whether the move is final.
                    val onConfirmOptionSelected = MoveTasksToReportingHandler(handler)
                    StartedPausedTasksDialog(
                        fragment.requireContext(),
                        R.style.FsaDialog,
                        FalseCallbackAction(onConfirmOptionSelected),
                        TrueCallbackAction(onConfirmOptionSelected)
                    ).also {
                        it.applyBottomDialogStyle()
                        it.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            collector.emit(value)
        }
    }

    private class DismissEventCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            with(handler) { collector.dismissEventCollector(otherFlow, this@DismissEventCollector.fragment) }
    }

    /**
     * Handles `DialogAction.Dismiss` with a centered info dialog. This is the last stage before
     * the navigation stages.
     */
    class DismissEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.Dismiss) {
                value.consume()?.let {
                    fragment.showInfoCenteredDialog()
                }
            }
            collector.emit(value)
        }
    }

    /**
     * Used as the reporting dialog's callback. On each invocation, it runs `ReportStateHandler`
     * against the handler's sign-off model.
     */
    private class ResetSignOffHandler( private val handler: AppointmentViewHandler) : () -> Unit {
        override fun invoke() {
            handler.signOffViewModel.executeAction(ReportStateHandler(handler.signOffViewModel))
        }
    }

    // Passes the dialog choice on as whether the move to reporting is final
    private class MoveTasksToReportingHandler(private val handler: AppointmentViewHandler) : (Boolean) -> Unit {
        override fun invoke(isFinal: Boolean) {
            // Nested classes may call the outer class's private members, which is how the dialog
            // reaches `onMoveTasksToReporting`.
            handler.onMoveTasksToReporting(isFinal)
        }
    }

    // Reopens the appointment on its parts tab, through the Failed navigation event
    private class ReturnToAppointmentsHandler(
        private val handler: AppointmentViewHandler,
        private val appointmentId: UUID
    ) : () -> Unit {
        override fun invoke() {
            // The id was captured when the parts dialog was built, so the callback acts on that
            // appointment even if others are selected later.
            handler.handleNavigation(appointmentId, AppointmentAction.Failed)
        }
    }
}
