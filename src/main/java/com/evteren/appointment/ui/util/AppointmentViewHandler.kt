package com.evteren.appointment.ui.util

import app.appointment.reporting.action.FalseCallbackAction
import app.appointment.reporting.action.TrueCallbackAction
import app.ui.appointment.dialog.StartedPausedTasksDialog
import app.common.ui.showInfoCenteredDialog
import app.common.ui.showPartsDialog
import app.common.ui.showReportingDialog
import app.common.util.BaseFragment2
import app.common.util.applyBottomDialogStyle
import app.common.util.attachLifecycle
import app.appointment.dialog.DialogAction
import app.selvilix.ConsumableContent
import app.report.signoff.SignOffStep
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns one-shot ConsumableContent events into dialogs on a BaseFragment2. Each emitter reacts to
 * one content type and passes every value on.
 */
class AppointmentViewHandler {

    // Each collector passes the upstream events through an emitter that handles them before forwarding downstream.
    private suspend fun FlowCollector<ConsumableContent>.eventFlowCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2,
        flowViewModel: AppointmentViewHandler
    ) = upstream.collect(ReportDialogEventEmitter(this, fragment, flowViewModel))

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

    private suspend fun FlowCollector<ConsumableContent>.dismissEventCollector(
        upstream: Flow<ConsumableContent>,
        fragment: BaseFragment2
    ) = upstream.collect(DismissEventEmitter(this, fragment))

    class FilterEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val flowViewModel: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.Retry) {
                // The dialog opens only when consume returns a non-null action. A null result
                // shows nothing.
                value.consume<DialogAction.Retry>()?.let {
                    fragment.showReportingDialog(ResetSignOffHandler(flowViewModel))
                }
            }
            // Every value is forwarded after handling, whether consumed or not, so emitters
            // further down the chain still receive it. The type check leaves unrelated content
            // untouched.
            collector.emit(value)
        }
    }

    class UuidEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val flowViewModel: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.ShowUnconfirmedPartsDialog) {
                value.consume<DialogAction.ShowUnconfirmedPartsDialog>()?.let {
                    // If the action has no appointmentId, the event is still consumed, but no
                    // parts dialog opens.
                    it.appointmentId?.let { uuid ->
                        fragment.showPartsDialog(ReturnToAppointmentsHandler(flowViewModel, uuid))
                    }
                }
            }
            collector.emit(value)
        }
    }

    class DismissEventEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is DialogAction.Dismiss) {
                value.consume<DialogAction.Dismiss>()?.let {
                    fragment.showInfoCenteredDialog()
                }
            }
            collector.emit(value)
        }
    }

    class ConfirmDialogEmitter constructor(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val flowViewModel: AppointmentViewHandler
    ) : FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is SignOffStep.StartedStep) {
                value.consume<SignOffStep.StartedStep>()
                    ?.let {
                    // One handler backs both the false and the true callbacks, so either choice
                    // reaches MoveTasksToReportingHandler.
                    val onConfirmOptionSelected = MoveTasksToReportingHandler(flowViewModel)
                    // requireContext throws if the fragment is not attached to a context when the
                    // event arrives.
                    StartedPausedTasksDialog(
                            context = fragment.requireContext(),
                            R.style.FsaDialog,
                            FalseCallbackAction(onConfirmOptionSelected),
                            TrueCallbackAction(onConfirmOptionSelected)
                    ).apply {
                        applyBottomDialogStyle()
                    }.also { startedPausedTasksDialog ->
                        startedPausedTasksDialog.attachLifecycle(fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            collector.emit(value)
        }
    }
}
