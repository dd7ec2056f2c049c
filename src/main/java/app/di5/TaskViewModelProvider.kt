/*
 * Assembles a TaskViewModel from a caller-provided TaskViewState and scope-resolved use cases for
 * user lookup, task state updates, task observation, GetJalneRiaUseCase and sending task info.
 */
package app.di5

import app.appointment.details.tasks2.TaskDataContext
import app.task.usecase.UpdateTaskStateUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.ObserveTaskUseCase
import app.usecase.SendTaskInfoUseCase
import com.evteren.appointment.ui.details.tasks.TaskViewModel
import com.evteren.appointment.ui.details.tasks.TaskViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object TaskViewModelProvider  :(Scope, DefinitionParameters) -> TaskViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskViewModel {
        // The task view state must be passed as the first definition parameter.
        val (state: TaskViewState) = parameters
        val getUserByResourceIdUseCase = scope.get<GetUserByResourceIdUseCase>()
        val updateTaskStateUseCase = scope.get<UpdateTaskStateUseCase>()
        val observeTaskUseCase = scope.get<ObserveTaskUseCase>()
        val getPartsUseCase = scope.get<GetJalneRiaUseCase>()
        val sendTaskInfoUseCase = scope.get<SendTaskInfoUseCase>()
        // TaskDataContext is created here rather than resolved, pairing the task observer with
        // getPartsUseCase, so each view model receives its own context instance.
        return TaskViewModel(
            state,
            getUserByResourceIdUseCase,
            updateTaskStateUseCase,
            TaskDataContext(observeTaskUseCase, getPartsUseCase),
            sendTaskInfoUseCase
        )
    }
}
