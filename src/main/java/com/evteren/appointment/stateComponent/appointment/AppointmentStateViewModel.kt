/*
 * Holds the state of one appointment screen and turns user actions into appointment state changes.
 * When the state's appointmentId becomes non-null, it is assigned to appointmentFlowArgument,
 * which opens an appointment flow collected in viewModelScope. Each successful appointment load
 * then requests that appointment's parts count through executeValue. Start, pause and resume
 * requests each run updateAppointmentStateUseCase in their own coroutine. Nothing is loaded until
 * appointmentId is set in the state.
 */
package com.evteren.appointment.stateComponent.appointment

import app.appointment.button.JobHoldingProperty
import app.appointment.state.actions.AppointmentFlowCollectSuspend
import app.appointment.state.actions.AppointmentItemAsyncHandler
import app.appointment.state.actions.AppointmentItemFlow
import app.appointment.state.actions.AppointmentUseCases
import app.appointment.state.actions.SetEscalatedReducer
import app.appointment.usecase.GetAppointmentPartsCountUseCase
import app.appointment.usecase.GetAppointmentUseCase
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.task.usecase.UpdateAppointmentStateUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.SendTaskInfoUseCase
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

class AppointmentStateViewModel(
    state: AppointmentViewState,
    val appointmentUseCases: AppointmentUseCases,
    val sendTaskInfoUseCase: SendTaskInfoUseCase,
    val getUserUseCase: GetUserByResourceIdUseCase,
    schedulers: DispatcherProvider = DefaultDispatcherProvider()
) : BaseViewModel<AppointmentViewState>(state, schedulers) {

    // Assigning a new id starts a new appointment flow job
    private var appointmentFlowArgument: UUID by JobHoldingProperty(::appointmentFlow)

    init {
        // Every change of the appointment Async, including loading and failure, goes to an
        // AppointmentItemAsyncHandler bound to this view model.
        selectSubscribe(AppointmentViewState::appointment, AppointmentItemAsyncHandler(this))
        // A null id is skipped, so the last assigned flow argument stays as it is.
        selectSubscribe(AppointmentViewState::appointmentId) { appointmentId ->
            if (appointmentId != null) {
                appointmentFlowArgument = appointmentId
            }
        }
        // Runs on each Success of appointment, so every time a new appointment item arrives, its
        // parts count is requested again under that item's id.
        asyncSubscribe(AppointmentViewState::appointment, onSuccess = { appointment ->
            executeValue(
                appointmentUseCases.getAppointmentPartsCountUseCase,
                GetAppointmentPartsCountUseCase.Params(appointment.id),
                SetEscalatedReducer
            )
        })
    }

    /**
     * Returns the launched Job. Only the start event passes isTimerRequired; pause and resume use
     * the two-argument Params.
     */
    fun startAppointment(appointmentId: UUID, isTimerRequired: Boolean) = viewModelScope.launch {
        appointmentUseCases.updateAppointmentStateUseCase.run(UpdateAppointmentStateUseCase.Params(appointmentId, AppointmentEvent.Start, isTimerRequired))
    }

    /**
     * Works as a toggle: Paused sends Resume and Started sends Pause. Any other state sends no
     * event and launches no coroutine.
     */
    fun updateAppointmentState(appointmentItem: AppointmentItem) {
        val stateEvent = when (appointmentItem.state) {
            AppointmentState.Paused -> AppointmentEvent.Resume
            AppointmentState.Started -> AppointmentEvent.Pause
            else -> null
        }
        stateEvent?.let {
            viewModelScope.launch {
                appointmentUseCases.updateAppointmentStateUseCase.run(UpdateAppointmentStateUseCase.Params(appointmentItem.id, it))
            }
        }
    }

    /**
     * Each emission of the use-case flow goes through AppointmentItemFlow into
     * AppointmentFlowCollectSuspend. Collection lasts until the returned Job or viewModelScope is
     * cancelled.
     */
    private fun appointmentFlow(appointmentId: UUID): Job {
        return AppointmentItemFlow(
            appointmentUseCases.appointmentFlowUseCase
                .execute(GetAppointmentUseCase.Params(appointmentId))
        )
            .onEach(AppointmentFlowCollectSuspend(this)::invoke)
            .launchIn(viewModelScope)
    }

    companion object : KoinMvRxViewModelFactory<AppointmentStateViewModel, AppointmentViewState>(
        AppointmentStateViewModel::class
    )

}
