/*
 * Handles the result of loading an appointment. On success it stores the appointment's tasks,
 * keeping only the unfinished ones, and posts the step derived from the appointment.
 */
package app.report.signoff

import app.common.Result
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.error.ErrorRegistry
import app.ui.viewmodel.setState
import com.evteren.commonUi.report.SignOffFlowViewModel

class HandleAppointmentLoaded(private val model: SignOffFlowViewModel) :
    (Result<Appointment>) -> Unit {
    override fun invoke(result: Result<Appointment>) {
        // Non-success results are ignored; an exception from the state update or event posting
        // goes to ErrorRegistry.handleErrorOrThrow.
        when (result) {
            is Result.Success -> try {
                val appointment = result.data
                val tasks = appointment.tasks
                model.setState(SetUnfinishedTasks(tasks))
                model.postEvent(SignOffStep.toSignOffStep(appointment))
            } catch (t: Exception) {
                ErrorRegistry.handleErrorOrThrow(t)
            }
            else -> Unit
        }
    }
}
