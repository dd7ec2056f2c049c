package com.evteren.appointment.ui.details.tasks

import app.appointment.mapping.TaskItem
import app.appointment.details.tasks2.TaskDataContext
import app.appointment.details.tasks2.TaskOverviewStateBuilder
import app.appointment.validateParts
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.ObserveTaskUseCase
import app.usecase.SendTaskInfoUseCase
import app.task.usecase.UpdateTaskStateUseCase
import app.appointment.button.JobHoldingProperty
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

class TaskViewModel(
    state: TaskViewState,
    getUserUseCase: GetUserByResourceIdUseCase,
    private val updateTaskStateUseCase: UpdateTaskStateUseCase,
    private val getTaskDataContext: TaskDataContext,
    private val sendTaskInfoUseCase: SendTaskInfoUseCase,
    schedulers: DispatcherProvider = DefaultDispatcherProvider(),

    ) : BaseViewModel<TaskViewState>(state, schedulers) {


    /**
     * Setting this id runs taskFlow for it through JobHoldingProperty; it is set only from the
     * taskId subscription in init.
     */
    private var taskFlowArgument: UUID? by JobHoldingProperty(::taskFlow)

    private fun taskFlow(taskUUID: UUID) =
        getTaskDataContext
            .getTaskFlowUseCase(
                ObserveTaskUseCase.Params(
                    id = taskUUID
                )
            )
            .mapToResult()
            .onEach { taskItem ->
                setState { copy(taskItem = taskItem) }
            }
            .launchIn(viewModelScope)


    init {
        // Each change of taskId is passed on, so the observed task follows the state.
        selectSubscribe(TaskViewState::taskId) { taskId ->
            taskFlowArgument = taskId
        }

        // The email is null when the user has no address data or no contact.
        execute(getUserUseCase, { it.addressDataResources?.contact?.email }) {
            copy(
                userEmail = it
            )
        }

        // Only a loaded task item posts an overview event; loading or failed values post nothing.
        onAsync(TaskViewState::taskItem) { taskItemAsync ->
            taskItemAsync.invoke()?.let {
                postEvent(
                    TaskOverviewStateBuilder(
                        it,
                    )
                )
            }
        }
    }



    /**
     * Runs in viewModelScope, so an unfinished update is cancelled when the view model is cleared.
     */
    fun launchTaskEvent(uuid: UUID, taskEvent: TaskEvent) =
        viewModelScope.launch {
            updateTaskStateUseCase(uuid, taskEvent)
        }

    suspend fun buildReportEvent(item: TaskItem): TaskEvent.Report =
        TaskEvent.Report(
            getTaskDataContext
                .getJalneRia(item.id)
                .validateParts()
        )


    companion object : KoinMvRxViewModelFactory<TaskViewModel, TaskViewState>(TaskViewModel::class)
}
