/*
 * Reducer that returns a copy of the files state with task set to Success of the given TaskItem
 * and all other fields unchanged.
 */
package app.appointment.details.files

import app.appointment.mapping.TaskItem
import com.airbnb.mvrx.Success
import com.evteren.appointment.ui.details.pager.files.FilesViewState

class SetTaskReducer(private val task: TaskItem) : (FilesViewState)  -> FilesViewState {

    override fun invoke(state: FilesViewState): FilesViewState =
        state.copy(task = Success(task))
}
