/*
 * Function object that hands each TaskInfoData straight to the model's sendTaskInfo and returns
 * nothing.
 */
package app.appointment.details.tasks

import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.commonDomain.entity.task.TaskInfoData

class SendTaskInfoFunctionAlt(private val model: TaskViewModel) : (TaskInfoData) -> Unit {
  override fun invoke(data: TaskInfoData) {
    model.sendTaskInfo(data)
  }
}
