package com.evteren.appointment.ui.util

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.NavHostFragment
import app.appointment.navigation.AppointmentEvent2
import app.core.appointment.showActiveAppointmentDialog
import app.core.appointment.showConfirmOptionDialog
import app.core.appointment.showMoveTasksDialog
import app.appointment.state.actions.AppointmentAction
import app.appointment.state.actions.HandleAppointmentResult
import app.appointment.state.actions.HandleReceivedAppointment
import app.appointment.reporting.action.DismissFalseAction
import app.appointment.reporting.action.DismissTrueAction
import app.appointment.reporting.action.RunCallbackAction
import app.ui.appointment.dialog.DriveDialog
import app.ui.appointment.dialog.NewTasksDialog
import app.common.util.BaseFragment2
import app.core.common.applyBottomDialogStyle
import app.core.common.attachLifecycle
import app.selvilix.ConsumableContent
import app.report.signoff.HandleAppointmentLoaded
import app.report.signoff.ReportingToggleAction
import app.report.signoff.ResolveNextStage
import app.report.signoff.SetSelectedId
import app.report.signoff.SetSignatureMode
import app.core.common.signoff.SignOffSigned
import app.report.signoff.SignOffStep
import app.report.signoff.SignOffTarget
import app.report.signoff.StateChangeObserver
import app.usecase.GetAppointmentUseCase
import app.task.usecase.CheckForAnotherActiveAppointmentUseCase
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

/**
 * Binds appointment and sign-off view models to a fragment's lifecycle. The fragment is kept only
 * between ON_CREATE and ON_DESTROY, and the event pipelines read it from there.
 */
class AppointmentViewHandler(
    private val stateViewModel: AppointmentStateViewModel,
    private val signOffViewModel: SignOffFlowViewModel
) : LifecycleObserver {
    /**
     * Non-null only between init and onDestroy. requireNotNull callers throw outside that window,
     * while the `?.` callers do nothing.
     */
    private var fragment: BaseFragment2? = null

    /**
     * Checks for another active appointment first. The requested event travels inside
     * HandleAppointmentResult and is only acted on with that result.
     */
    fun handleEvent(appointmentId: UUID, event: AppointmentAction) {
        with(stateViewModel) {
            appointmentUseCases.checkForAnotherActiveAppointmentUseCase(
                viewModelScope,
                CheckForAnotherActiveAppointmentUseCase.CheckForAnotherActiveAppointmentUseCaseParams(
                    appointmentId
                ),
                HandleAppointmentResult(this, appointmentId, event)
            )
        }
    }

    /**
     * Unlike handleEvent, this skips the active-appointment check.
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

    fun handleAppointmentState(appointment: AppointmentItem) {
        when (appointment.state) {
            AppointmentState.New -> {
                // Throws IllegalArgumentException if called while no fragment is attached.
                val currentFragment = requireNotNull(fragment)
                // Confirming the drive dialog sends the same Loading event as the Driving states.
                DriveDialog(
                    currentFragment.requireContext(), R.style.FsaDialog,
                    appointment.address.fullAddressLine,
                    RunCallbackAction { handleEvent(appointment.id, AppointmentAction.Loading) }
                ).also {
                    applyBottomDialogStyle(it)
                    // The dialog is bound to the view lifecycle, not the fragment's, so it goes
                    // away with the view.
                    attachLifecycle(it, currentFragment.viewLifecycleOwner.lifecycle)
                }
            }
            AppointmentState.Driving, AppointmentState.DrivingPaused -> {
                handleEvent(appointment.id, AppointmentAction.Loading)
            }
            AppointmentState.Reached -> {
                with(stateViewModel) {
                    // Several tasks post a start-tasks request; a single task starts the
                    // appointment directly.
                    appointment.id.let { id ->
                        if (appointment.hasMultipleTasks)
                            postEvent(AppointmentEvent2.OpenStartTasksRequest(id))
                        else
                            startAppointment(id, true)
                    }
                }
            }
            AppointmentState.Started -> {
                // The selected id is sent before the load starts. The loaded appointment is
                // handled by HandleAppointmentLoaded.
                signOffViewModel.sendAction(SetSelectedId(appointment.id))
                signOffViewModel.useCases.getAppointmentUseCase(
                    signOffViewModel.viewModelScope,
                    GetAppointmentUseCase.GetAppointmentParams(appointment.id),
                    HandleAppointmentLoaded(signOffViewModel)
                )
            }
            AppointmentState.Done -> {
                // With no tasks nothing happens. Otherwise only the first task's ticket is
                // previewed.
                appointment.tasks.firstOrNull()?.let { task ->
                    val controller = NavHostFragment.findNavController(requireNotNull(fragment))
                    val previewData: ReportingPreviewData = ShowReadOnlyReporting(task.ticketId)
                    // Arguments of the reporting preview destination
                    val bundle = Bundle()
                    // The check is on the declared type ReportingPreviewData, not the runtime
                    // object. Parcelable wins when both apply. The "previewData" key must match
                    // the destination's argument name.
                    if (Parcelable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
                        bundle.putParcelable("previewData", previewData as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(ReportingPreviewData::class.java)) {
                            // Reached only if the type is neither Parcelable nor Serializable. The
                            // throw happens before navigating.
                            throw UnsupportedOperationException(
                                ReportingPreviewData::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("previewData", previewData as Serializable)
                    }
                    controller.navigate(R.id.goToReportingPreview, bundle)
                }
            }
            else -> {
                // Any other state is handed back to the view model unchanged.
                stateViewModel.updateAppointmentState(appointment)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init(lifecycleOwner: LifecycleOwner) {
        // Throws ClassCastException if this observer is added to any owner that is not a
        // BaseFragment2.
        val baseFragment = lifecycleOwner as BaseFragment2
        fragment = baseFragment
        // Each wrapper's collect hands the inner flow its own emitter, which then forwards to the
        // outer one. So values pass AppointmentNavigationEmitter first and ShowDialogEmitter
        // second, in the order of the `let` calls.
        AppointmentDetailsFlow(stateViewModel.eventState, baseFragment)
            .let { ViewHandlerEventCollector(it, this@AppointmentViewHandler) }
            .let { ViewHandlerDialogCollector(it, this@AppointmentViewHandler) }
            .launchIn(baseFragment.viewScope)
        // Inside run, `this` is the fragment, so collectors get the fragment and the chain is
        // launched in its viewScope. Stages run in the order they are wrapped: the onEach first,
        // NavBackFlow last.
        requireNotNull(fragment).run {
            signOffViewModel.eventState
                .onEach { state ->
                    if (state.content is SignOffStep.CompletedStep) {
                        // Acts only when consume() returns non-null. The value is still passed
                        // down the chain either way.
                        state.consume()?.run {
                            // The signature mode is sent before the sign target is posted, so the
                            // mode is set when the target event goes out.
                            showConfirmOptionDialog {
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
                .let { DismissEventCollector(it, this) }
                .let { NavReportingFlow(it, this@AppointmentViewHandler) }
                .let { SignOffFlow(it, this@AppointmentViewHandler) }
                .let { NavBackFlow(it, this@AppointmentViewHandler) }
                .launchIn(viewScope)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // Removing the observer stops further callbacks. Clearing the fragment means later
        // emissions hit the null checks instead of a destroyed fragment.
        lifecycleOwner.lifecycle.removeObserver(this)
        fragment = null
    }

    /**
     * A non-final move also shows a snackbar, which needs the fragment's view to exist.
     */
    private fun onMoveTasksToReporting(isFinal: Boolean) {
        requireNotNull(fragment).also { currentFragment ->
            signOffViewModel.also {
                it.executeAction(ReportingToggleAction(isFinal, it))
            }
            if (!isFinal)
                currentFragment.showSnackBar(
                    currentFragment.requireView(),
                    currentFragment.getString(R.string.finish_running_tickets)
                )
        }
    }

    /**
     * Delegates everything to otherFlow but overrides collect to insert one emitter stage in front
     * of the downstream collector. The other *Flow and *Collector wrappers follow the same
     * pattern.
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

    private class NavReportingEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            (value.content as? SignOffStep.OpenReportStep)?.run {
                value.consume()?.also {
                    // The content is consumed before this check, so a missing fragment throws
                    // after the event is already used up.
                    requireNotNull(handler.fragment) { "Required value was null." }.let {
                        NavHostFragment.findNavController(it).run {
                            // Compares the navigator name, not a destination id. Reporting is not
                            // pushed twice, and a null current destination still navigates.
                            if (this.currentDestination?.navigatorName?.trim() != "reporting")
                                navigate(R.id.goToReporting)
                        }
                    }
                }
            }
            collector.emit(value)
        }
    }

    private class SignOffEventEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            (value.content as? SignOffStep.OnSignOffRequest)?.run {
                // Nothing is consumed here, so every OnSignOffRequest passing through triggers the
                // action again.
                handler.signOffViewModel.executeAction(SignOffSigned(handler.signOffViewModel))
            }
            collector.emit(value)
        }
    }

    private class ViewHandlerDialogCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(ShowDialogEmitter(collector, handler))
    }

    private class NavBackEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Uses equality rather than a type check. The event is consumed even when the fragment
            // is null or the screen is not reporting; in that case nothing else happens.
            if (value.content == SignOffStep.NavBackStep)
                value.consume()?.run {
                    handler.fragment?.let { fragment ->
                        NavHostFragment.findNavController(fragment).also {
                            if (it.currentDestination?.navigatorName?.trim() == "reporting") {
                                it.popBackStack()
                                // Runs only after the reporting screen is popped, with false as
                                // the stage flag.
                                handler.signOffViewModel.executeAction(ResolveNextStage(handler.signOffViewModel, false))
                            }
                        }
                    }
                }
            collector.emit(value)
        }
    }

    private class ViewHandlerEventCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(AppointmentNavigationEmitter(collector, handler))
    }

    private class ShowDialogEmitter (
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // The consumed value is cast again; if it is not the request type, no dialog is shown.
            if (value.content is AppointmentEvent2.OpenActiveAppointmentRequest) {
                (value.consume() as? AppointmentEvent2.OpenActiveAppointmentRequest)?.let { data ->
                    requireNotNull(handler.fragment).showActiveAppointmentDialog(
                        OpenAppointmentHandler(handler, data.appointmentId)
                    )
                }
            }
            collector.emit(value)
        }
    }

    private class ConfirmDialogCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(ConfirmDialogEmitter(collector, fragment, handler))
    }

    private class ConfirmDialogEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            // Both dialog outcomes go through the same lambda into ResolveNextStage, differing
            // only in the Boolean.
            if (value.content is SignOffStep.NewTasksStep) {
                value.consume()?.run {
                    val signOffViewModel = handler.signOffViewModel
                    val onConfirmOptionSelected: (Boolean) -> Unit = {
                        signOffViewModel.executeAction(ResolveNextStage(signOffViewModel, it))
                    }
                    NewTasksDialog(
                        fragment.requireContext(),
                        R.style.FsaDialog,
                        DismissTrueAction(onConfirmOptionSelected),
                        DismissFalseAction(onConfirmOptionSelected)
                    ).also {
                        applyBottomDialogStyle(it)
                        attachLifecycle(it, fragment.viewLifecycleOwner.lifecycle)
                    }
                }
            }
            collector.emit(value)
        }
    }

    private class MoveTasksCollector(
        private val otherFlow: Flow<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): Flow<ConsumableContent> by otherFlow {
        override suspend fun collect(collector: FlowCollector<ConsumableContent>) =
            otherFlow.collect(MoveTasksEmitter(collector, fragment, handler))
    }

    private class MoveTasksEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val fragment: BaseFragment2,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content is SignOffStep.RunningTasksStep) {
                value.consume()?.run {
                    // The choice callback receives whether the move is final. ResetSignOffHandler
                    // is the dialog's other callback.
                    fragment.showMoveTasksDialog(handler::onMoveTasksToReporting, ResetSignOffHandler(handler))
                }
            }
            collector.emit(value)
        }
    }

    private class ResetSignOffHandler( private val handler: AppointmentViewHandler) : () -> Unit {
        override fun invoke() {
            handler.signOffViewModel.executeAction(StateChangeObserver(handler.signOffViewModel))
        }
    }

    // Opens the given appointment when the appointments list is shown
    private class OpenAppointmentHandler(
        private val handler: AppointmentViewHandler,
        private val appointmentId: UUID
    ) : () -> Unit {
        /**
         * ActiveAppointmentHandled is posted whether or not navigation happened.
         */
        override fun invoke() {
            val controller = NavHostFragment.findNavController(requireNotNull(handler.fragment))
            // Opens the appointment only from the appointments list; on other screens the request
            // is dropped.
            if (controller.currentDestination?.id == R.id.nav_appointments) {
                handler.handleNavigation(appointmentId, AppointmentAction.OpenAppointment)
            }
            handler.stateViewModel.postEvent(AppointmentEvent2.ActiveAppointmentHandled)
        }
    }

    private class AppointmentNavigationEmitter(
        private val collector: FlowCollector<ConsumableContent>,
        private val handler: AppointmentViewHandler
    ): FlowCollector<ConsumableContent> {
        override suspend fun emit(value: ConsumableContent) {
            if (value.content == AppointmentEvent2.AppointmentReviewing)
                value.consume()?.run {
                    handler.fragment?.also {
                        NavHostFragment.findNavController(it).run {
                            // The details screen is opened only from the appointments list. The
                            // event is consumed on any screen.
                            if (this.currentDestination?.id == R.id.nav_appointments)
                                navigate(R.id.goToAppointmentDetails)
                        }
                    }
                }
            collector.emit(value)
        }
    }
}
