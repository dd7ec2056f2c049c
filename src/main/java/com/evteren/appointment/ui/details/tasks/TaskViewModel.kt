/*
 * Keeps the task details state in step with its data: a taskId in state starts observing that
 * task, each mapped task item is stored and rebuilds the overview, and the user email is kept in
 * userEmail. Task events, info sends and report events go through helper objects that receive this
 * view model.
 */
package com.evteren.appointment.ui.details.tasks

import app.appointment.mapping.TaskItem
import app.appointment.details.tasks2.TaskDataContext
import app.appointment.details.tasks2.TaskOverviewStateBuilder
import app.appointment.details.tasks2.MappedTaskFlow
import app.appointment.details.tasks2.SendTaskInfoStateHandler
import app.appointment.details.tasks2.UpdateTaskStateCoroutine
import com.evteren.commonDomain.entity.task.TaskInfoData
import app.ui.validateParts
import com.airbnb.mvrx.Success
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
    val updateTaskStateUseCase: UpdateTaskStateUseCase,
    private val getTaskDataContext: TaskDataContext,
    val sendTaskInfoUseCase: SendTaskInfoUseCase,
    schedulers: DispatcherProvider = DefaultDispatcherProvider(),

    ) : BaseViewModel<TaskViewState>(state, schedulers) {


    /**
     * Assigning an id hands it to JobHoldingProperty along with taskFlow, which returns the Job of
     * the collection it starts.
     */
    private var taskFlowArgument: UUID by JobHoldingProperty(::taskFlow)

    /**
     * Each item the observed flow emits, after passing through MappedTaskFlow, is stored in
     * taskItem as Success; the collection runs in viewModelScope.
     */
    private fun taskFlow(taskUUID: UUID) =
        MappedTaskFlow(
            getTaskDataContext
                .getTaskFlowUseCase
                .execute(
                    ObserveTaskUseCase.Params(
                        taskId = taskUUID
                    )
                )
        )
            .onEach { taskItem ->
                setState { copy(taskItem = Success(taskItem)) }
            }
            .launchIn(viewModelScope)


    init {
        // Each loaded taskId is passed on, so the observed task follows the state.
        selectSubscribe(TaskViewState::taskId) { taskId ->
            taskId()?.let { taskFlowArgument = it }
        }

        // The selector reads the contact email, which is null when either link is missing, and the
        // result is copied into userEmail.
        executeLiveMapped(getUserUseCase, { addressDataResources?.contact?.email }) {
            copy(
                userEmail = it
            )
        }

        // Only a loaded task item rebuilds the overview; loading or failed values change nothing.
        selectSubscribe(TaskViewState::taskItem) { taskItemAsync ->
            taskItemAsync.invoke()?.let {
                // The builder, made from the loaded item, is the reducer that setState applies.
                setState(
                    TaskOverviewStateBuilder(
                        it,
                    )
                )
            }
        }
    }



    /**
     * Runs in viewModelScope, so an unfinished update is cancelled when the view model is cleared.
     * A failed update posts the matching dialog event.
     */
    fun launchTaskEvent(uuid: UUID, taskEvent: TaskEvent) =
        viewModelScope.launch {
            // this@TaskViewModel passes the view model rather than the coroutine scope that this
            // would mean inside launch.
            UpdateTaskStateCoroutine(this@TaskViewModel, uuid, taskEvent).invoke()
        }

    /**
     * Sends the ticket info or delay report once the task and the user's email are loaded.
     */
    fun sendTaskInfo(taskInfoData: TaskInfoData) {
        // withState gives the handler a single snapshot of the current state.
        withState(SendTaskInfoStateHandler(this, taskInfoData))
    }

    /**
     * Suspends while getJalneRia loads for the item id; the result passes through validateParts
     * and becomes the Report payload.
     */
    suspend fun buildReportEvent(item: TaskItem): TaskEvent.Report =
        TaskEvent.Report(
            validateParts(
                getTaskDataContext
                    .getJalneRia(item.id)
            )
        )


    /**
     * MvRx creates the view model through this companion factory.
     */
    companion object : KoinMvRxViewModelFactory<TaskViewModel, TaskViewState>(TaskViewModel::class)
}
