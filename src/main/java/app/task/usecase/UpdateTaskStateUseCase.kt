/*
 * Moves a task through its state machine and records the change. It loads the local task, takes
 * its machine from the shared MachineRegistry or builds one from the stored state, and fires the
 * event; an invalid transition or a PartMissingData side effect ends in a Failure. A valid
 * transition is stored as a TaskStatusUpdate with the current location, then buffered for syncing.
 * The appointment event and, for a finished task, sending its files run in background coroutines
 * whose results are not awaited. The returned value is the task as re-read from the repository.
 */
package app.task.usecase

import app.common.Result
import app.core.port.LocationDefaults
import app.core.port.LocationProvider
import app.core.port.TaskRepository
import app.usecase.SendTaskFilesUseCase
import app.usecase.SyncUpdateUseCases
import app.usecase.UseCase
import com.tinder.StateMachine
import app.fsm.transitions.MachineRegistry
import app.fsm.transitions.TaskMachineInitializer
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskSideEffect
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStatusUpdate
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.StateMachineException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.UUID

class UpdateTaskStateUseCase(
    private val taskRepository: TaskRepository,
    private val locationProvider: LocationProvider,
    val bufferingUpdates: SyncUpdateUseCases,
    val sendTaskStatusUpdateUseCase: TaskLookupUseCase,
    private val sendTaskFilesUseCase: SendTaskFilesUseCase,
    private val updateTaskAppointmentStateUseCase: Lazy<UpdateTaskAppointmentStateUseCase>
) : UseCase<Task, UpdateTaskStateUseCase.Params>() {

    /**
     * Params for updating a task state
     * @property taskId The ID of the task to update
     * @property event The event to transition the state machine with
     */
    data class Params(val taskId: UUID, val event: TaskEvent)

    /**
     * Update task status through the task's state machine
     * @exception Exception Unknown exception
     */
    override suspend fun run(params: Params): Result<Task> {
        val taskResult = taskRepository.getLocalTask(params.taskId)

        /**
         * A task that cannot be loaded ends the call before any state machine is touched.
         */
        val task = when (taskResult) {
            is Result.Success -> taskResult.data
            is Result.Failure -> return Result.Failure(taskResult.error)
        }

        val currentState = task.state

        // Reuse the registered state machine of the task, or build one from its current state
        val stateMachines = MachineRegistry.machines
        /**
         * A new machine starts from the state stored on the task, so a task missing from the
         * registry resumes where its record left off.
         */
        val stateMachine = if (stateMachines[params.taskId] == null) {
            val newStateMachine = StateMachine.create<TaskState, TaskEvent, TaskSideEffect>(TaskMachineInitializer(currentState))
            // The registry only keeps a limited number of machines
            if (stateMachines.size <= 10) {
                stateMachines[params.taskId] = newStateMachine
            }
            newStateMachine
        } else {
            stateMachines[params.taskId]
        }
        checkNotNull(stateMachine) { "No state machine available with id ${params.taskId}" }

        val transitionResult = try {
            val transition = stateMachine.transition(params.event)

            when (transition) {
                is StateMachine.Transition.Valid -> {
                    val sideEffect = transition.sideEffect

                    // Throwing here sends the side effect's error through the catch below, so the
                    // caller gets it as a Failure.
                    if (sideEffect is TaskSideEffect.PartMissingData) {
                        throw sideEffect.fsaError
                    }

                    Result.Success(transition)
                }
                else -> throw StateMachineException.TransitionException(fromState = transition.fromState.toString(), event = transition.event.toString())
            }
        } catch (exception: Exception) {
            // Every exception, including the transition exception above, is handed to
            // ErrorRegistry.handleErrorOrThrow; what it returns becomes the Failure.
            when (exception) {
                else -> Result.Failure(ErrorRegistry.handleErrorOrThrow(exception))
            }
        }

        val validState = when(transitionResult) {
            is Result.Success -> transitionResult.data
            is Result.Failure -> return Result.Failure(transitionResult.error)
        }

        /**
         * A failed location lookup does not stop the update; it is recorded with
         * LocationDefaults.INVALID.
         */
        val latLng: LatLng = when (val locationResult = locationProvider.getCurrentLocation()) {
            is Result.Success -> locationResult.data
            is Result.Failure -> LocationDefaults.INVALID
        }

        val sideEffect = validState.sideEffect
        if (sideEffect != null) {
            // Runs without being awaited, so the result of the appointment update never reaches
            // the caller.
            CoroutineScope(backgroundContext).launch {
                val appointmentEvent = when (sideEffect) {
                    TaskSideEffect.StartAppointment -> AppointmentEvent.Start
                    TaskSideEffect.ResumeAppointment -> AppointmentEvent.Resume
                    is TaskSideEffect.PartMissingData -> return@launch
                }

                // The Lazy is resolved only when a side effect actually asks for an appointment
                // event.
                updateTaskAppointmentStateUseCase.value.run(
                    UpdateTaskAppointmentStateUseCase.Params(params.taskId, appointmentEvent)
                )
            }
        }

        val timeNow = ZonedDateTime.now()

        val taskStatusUpdate = TaskStatusUpdate(timeNow, validState.fromState, validState.toState, latLng)

        /* Transition is valid, store the status update */
        val result = taskRepository.syncUpdateTaskStatus(params.taskId, taskStatusUpdate)

        if (result is Result.Failure) {
            // Dropping the machine means the next call rebuilds it from the task's stored state
            // instead of reusing one that was never persisted.
            stateMachines.remove(params.taskId)
            return Result.Failure(result.error)
        }

        // Buffer the update only when it was stored
        if (result is Result.Success) {
            try {
                // Errors from buffering or launching the sync go to ErrorRegistry but do not fail
                // the call, because the status update is already stored.
                val save = bufferingUpdates.saveUpdate(result.data!!)

                if (save is Result.Success) {
                    val updateId = save.data
                    CoroutineScope(backgroundContext).launch {
                        updateTaskState(params.taskId, updateId)
                    }
                }
            } catch (exception: Exception) {
                when (exception) {
                    else -> {
                        ErrorRegistry.handleErrorOrThrow(exception)
                    }
                }
            }
        }

        /**
         * The task is read again so the caller gets the state as stored after the update; a failed
         * read is returned as it is.
         */
        val taskAfterTransition = taskRepository.getLocalTask(params.taskId)

        if (taskAfterTransition is Result.Success) {
            try {
                val taskState = taskAfterTransition.data.state
                // When the stored state counts as done, the task's files are sent in the
                // background; this does not delay the returned result.
                if (taskState.isDone()) {
                    val doneTaskId = taskAfterTransition.data.id
                    CoroutineScope(backgroundContext).launch {
                        val sendTaskFilesParams = SendTaskFilesUseCase.Params(doneTaskId)
                        sendTaskFilesUseCase.run(sendTaskFilesParams)
                    }
                }
            } catch (exception: Exception) {
                when (exception) {
                    else -> {
                        ErrorRegistry.handleErrorOrThrow(exception)
                    }
                }
            }
        }

        return taskAfterTransition
    }
}
