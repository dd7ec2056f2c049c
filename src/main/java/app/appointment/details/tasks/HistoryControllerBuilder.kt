/*
 * Fills an Epoxy controller with one history row per entry of the state's task item. Each row uses
 * the entry's list position as its model id and the task's zone id. Nothing is added while no task
 * item is loaded.
 */
package app.appointment.details.tasks

import app.appointment.history.TaskHistoryViewModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.appointment.ui.details.tasks.TaskViewState

object HistoryControllerBuilder: Function2<EpoxyController, TaskViewState, Unit> {
    override fun invoke(controller: EpoxyController, state: TaskViewState) {
        state.taskItem()?.let { taskItem ->
            taskItem.history.forEachIndexed { index, taskHistoryItem ->
                TaskHistoryViewModel().apply {
                    id(index)
                    setTaskHistoryItem(taskHistoryItem)
                    setZoneId(taskItem.zoneId)
                }.let {
                    controller.add(it)
                }
            }
        }
    }
}
