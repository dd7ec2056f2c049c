/*
 * Wraps TaskViewModel.sendTaskInfo as a (TaskInfoData) -> Unit value that forwards each argument
 * unchanged.
 */
package app.appointment.details.tasks

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.commonDomain.entity.task.TaskInfoData

class SendTaskInfoFunction(private val model: TaskViewModel) : (TaskInfoData) -> Unit {
  override fun invoke(data: TaskInfoData) {
    model.sendTaskInfo(data)
  }
}
