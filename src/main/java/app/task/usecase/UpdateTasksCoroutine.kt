/*
 * Maps an appointment side effect to a task event and applies that event to each task of the
 * appointment through UpdateTaskStateUseCase.
 */
package app.task.usecase

import com.evteren.commonDomain.entity.task.AppointmentSideEffect
import com.evteren.commonDomain.entity.task.TaskEvent
import java.util.UUID

class UpdateTasksCoroutine(
    private val effect: AppointmentSideEffect,
    private val owner: UpdateAppointmentStateUseCase,
    private val appointmentId: UUID
) {
    suspend fun run() {
        // This when has no else branch, so it must cover every AppointmentSideEffect subtype; a
        // new subtype needs its own mapping here.
        val taskEvent = when (effect) {
            is AppointmentSideEffect.PauseTaskSideEffect -> TaskEvent.Pause
            is AppointmentSideEffect.ResumeTaskAndDaySideEffect -> TaskEvent.Resume
            is AppointmentSideEffect.StartTaskAndResumeDaySideEffect -> TaskEvent.Start
        }
        val appointment = owner.appointmentRepository.getAppointment(appointmentId).data
        // If the appointment cannot be loaded, the list is empty and no task is updated. The
        // result of each task update is ignored.
        val taskIds = appointment?.tasks?.map { it.id } ?: listOf()
        taskIds.forEach { taskId ->
            owner.updateTaskStateUseCase.run(
                UpdateTaskStateUseCase.Params(
                    taskId,
                    taskEvent
                )
            )
        }
    }
}
