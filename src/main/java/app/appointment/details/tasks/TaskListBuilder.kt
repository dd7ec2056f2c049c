/*
 * Fills an Epoxy controller with the task item's infos, newest first. Infos created by the user's
 * email get a "me" row and all others get a regular row. Nothing is added while the email is null
 * or blank or there are no infos.
 */
package app.appointment.details.tasks

import app.appointment.details.pager.InfoViewModel
import app.appointment.details.pager.MeInfoViewModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.appointment.ui.details.tasks.TaskViewState

object TaskListBuilder: Function2<EpoxyController, TaskViewState, Unit> {
    override fun invoke(controller: EpoxyController, state: TaskViewState) {
        val email = state.userEmail()
        val items = state.taskItem()?.taskInfos ?: listOf ()
        if (!email.isNullOrBlank() && items.isNotEmpty()) {
            items.sortedWith(TaskCreatedAtComparator()).forEachIndexed { index, info ->
                if (info.isCreatedByMe(email)) {
                    MeInfoViewModel().apply {
                        // Ids are positions in the sorted list, so ids stay unique across both row
                        // kinds.
                        id(index)
                        setInfo3(info)
                    }.let {
                        controller.add(it)
                    }
                } else {
                    InfoViewModel().apply {
                        id(index)
                        setInfo2(info)
                    }.let {
                        controller.add(it)
                    }
                }
            }
        }
    }
}
