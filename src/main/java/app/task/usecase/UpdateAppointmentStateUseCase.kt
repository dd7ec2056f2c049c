/*
 * Applies an event to an appointment's state machine and records the resulting status change. run
 * rejects the call when another appointment is active, then loads the appointment and reuses or
 * creates a machine in the shared AppointmentMachineRegistry map, keyed by appointment id. A valid
 * transition yields an AppointmentStatusUpdate, which is synced through the repository and then
 * saved for buffered sync. Task updates and the status send run as detached coroutines through
 * UpdateTasksCoroutine and UpdateStateCoroutine, so run returns without waiting for them.
 */
package app.task.usecase

import app.core.port.AppointmentRepository
import app.core.port.LocationDefaults
import app.core.port.LocationProvider
import app.common.Result
import com.tinder.StateMachine
import app.fsm.transitions.AppointmentMachineConfig
import app.fsm.transitions.AppointmentMachineRegistry
import app.ui.errorResult
import app.usecase.SendAppointmentStatusUpdateUseCase
import app.usecase.SyncUpdateUseCases
import app.usecase.UseCase
import com.evteren.commonDomain.entity.Synchronizable
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonDomain.error.StateMachineException
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dependencies are public properties because both coroutine helpers receive this instance as owner
 * and reach the repository, the task use case and the buffering through it.
 */
class UpdateAppointmentStateUseCase(
    val appointmentRepository: AppointmentRepository,
    val locationProvider: LocationProvider,
    val updateTaskStateUseCase: UpdateTaskStateUseCase,
    val checkForAnotherActiveAppointmentUseCase: CheckForAnotherActiveAppointmentUseCase,
    val bufferingUpdates: SyncUpdateUseCases,
    val sendAppointmentStatusUpdateUseCase: SendAppointmentStatusUpdateUseCase
) : UseCase<Appointment, UpdateAppointmentStateUseCase.Params>() {
    /**
     * Setting shouldUpdateTasks to false skips passing the transition's side effect on to the
     * appointment's tasks; it defaults to true.
     */
    data class Params(
        val appointmentId: UUID,
        val event: AppointmentEvent,
        val shouldUpdateTasks: Boolean = true
    )

    /**
     * Returns a Failure at the first failing step: another active appointment, the load, the
     * transition or the status sync. Otherwise it returns the appointment reloaded after the sync.
     * Exceptions caught while buffering do not change the result unless the error handler rethrows
     * them.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(params: Params): Result<Appointment> {
        val appointmentId = params.appointmentId
        if (checkForAnotherActiveAppointmentUseCase.checkForAnotherAppointmentActive(
                appointmentId
            )
        ) {
            return errorResult(FsaError.AnotherAppointmentInProgress)
        }
        when (val response = appointmentRepository.getAppointment(appointmentId)) {
            is Result.Success -> {
                val appointment = response.data
                val stateMachines = AppointmentMachineRegistry.machines
                // A machine created here starts from the stored appointment state. A cached
                // machine keeps the state of its last transition, so later events for the same id
                // advance from the in-memory state, not the repository.
                val cachedStateMachine = if (stateMachines[appointmentId] == null) {
                    val newStateMachine =
                        StateMachine.create<AppointmentState, AppointmentEvent, AppointmentSideEffect>(
                            AppointmentMachineConfig(appointment.state)
                        )
                    // The cache holds at most 10 machines; one entry is evicted before adding a new one
                    if (stateMachines.size >= 10) {
                        // The key evicted is whichever one the map yields first when iterating.
                        stateMachines.remove(stateMachines.keys.first())
                    }
                    stateMachines[appointmentId] = newStateMachine
                    newStateMachine
                } else {
                    stateMachines[appointmentId]
                }
                val stateMachine = checkNotNull(cachedStateMachine) {
                    "No state machine available with id $appointmentId"
                }
                val transitionStateResult = try {
                    when (val transitionResult = stateMachine.transition(params.event)) {
                        is StateMachine.Transition.Valid -> {
                            // The side effect is widened to Any? so it can be tested against
                            // TaskSideEffect.PartMissingData. When it matches, its fsaError is
                            // thrown and the catch below turns it into a Failure.
                            if ((transitionResult.sideEffect as Any?) is TaskSideEffect.PartMissingData) {
                                throw (transitionResult.sideEffect as TaskSideEffect.PartMissingData).fsaError
                            }
                            Result.Success(transitionResult)
                        }

                        else -> {
                            // An invalid transition becomes a TransitionException naming the
                            // current state and the event. The catch converts it through
                            // ErrorRegistry like any other error.
                            throw StateMachineException.TransitionException(
                                transitionResult.fromState.toString(),
                                transitionResult.event.toString()
                            )
                        }
                    }
                } catch (e: Exception) {
                    Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
                }
                when (transitionStateResult) {
                    is Result.Success -> {
                        val transition = transitionStateResult.data
                        // When the provider returns no data, LocationDefaults.INVALID is recorded
                        // instead.
                        val location = locationProvider.getCurrentLocation().data ?: LocationDefaults.INVALID
                        if (params.shouldUpdateTasks) {
                            transition.sideEffect?.let {
                                // Launched in a new scope and never joined, so task updates may
                                // still be running when run returns the appointment.
                                CoroutineScope(backgroundContext).launch {
                                    UpdateTasksCoroutine(it, this@UpdateAppointmentStateUseCase, appointmentId).run()
                                }
                            }
                        }
                        val appointmentStatusUpdate = AppointmentStatusUpdate(
                            timestamp = ZonedDateTime.now(),
                            fromState = transition.fromState,
                            toState = transition.toState,
                            location = location
                        )
                        when (val updateResult = appointmentRepository.syncUpdateAppointmentStatus(
                            appointmentId,
                            appointmentStatusUpdate
                        )) {
                            is Result.Success -> {
                                try {
                                    val elapsedTimeResult =
                                        bufferingUpdates.saveUpdate(updateResult.data as Synchronizable)
                                    if (elapsedTimeResult is Result.Success) {
                                        try {
                                            val elapsedTime = elapsedTimeResult.data
                                            CoroutineScope(backgroundContext).launch {
                                                UpdateStateCoroutine(this@UpdateAppointmentStateUseCase, appointmentId, elapsedTime).run()
                                            }
                                        } catch (e: Exception) {
                                            ErrorRegistry.handleErrorOrThrow(e)
                                        }
                                    }
                                } catch (e: Exception) {
                                    // The handler's return value is discarded, so a buffering
                                    // failure still falls through to reloading the appointment.
                                    ErrorRegistry.handleErrorOrThrow(e)
                                }
                            }
                            is Result.Failure -> {
                                // Dropping the cached machine makes the next call rebuild it from
                                // the state stored in the repository, not the in-memory state this
                                // transition reached.
                                stateMachines.remove(appointmentId)
                                return errorResult(updateResult.error)
                            }
                        }
                        // Reloaded so the caller gets the appointment as stored after the status
                        // sync, not the copy loaded before the transition.
                        return appointmentRepository.getAppointment(appointmentId)
                    }
                    is Result.Failure -> return errorResult(transitionStateResult.error)
                }
            }
            is Result.Failure -> return errorResult(response.error)
        }
    }
}
