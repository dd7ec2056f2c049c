/*
 * Drives the report sign-off flow by listening to a stream of one-shot step events, running task
 * state updates in its coroutine scope, and posting navigation targets back to the UI. Step events
 * are consumed through getContentIfNotHandled, so each is acted on once even though three chained
 * handlers see it. Task updates go through updateTaskStateUseCase, and each success swaps the
 * updated task into the finish list held in state. Two state subscriptions, registered at
 * construction, watch the tasks, the stage and the signature requirement to choose the next stage.
 */
package com.evteren.commonUi.report

import app.common.Result
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.usecase.GetJalneRiaFlowUseCase
import app.task.usecase.UpdateAppointmentStateUseCase
import app.task.usecase.UpdateTaskStateUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.report.signoff.SignOffStep
import app.report.signoff.SignOffTarget
import app.report.signoff.SignOffUseCases
import app.ui.validateParts
import app.report.signoff.FsaErrorNavigation
import app.report.signoff.ReplaceTaskInFinishListAction
import app.report.signoff.SetSignOffStage
import app.report.signoff.SetSignatureMode
import app.report.signoff.SignOffStageProperty
import app.report.signoff.SignatureRequiredHandler
import app.report.signoff.SignatureRequiredProperty
import app.report.signoff.TasksAndStageHandler
import app.report.signoff.TasksInReportProperty
import app.report.signoff.TasksInSignOffProperty
import app.report.signoff.finishReportingAction
import app.report.signoff.finishTasks
import app.report.signoff.signOffTask
import app.report.signoff.updateTaskToReporting
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.commonUi.report.entity.SignatureMode

import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import java.util.UUID

/**
 * schedulers defaults to DefaultDispatcherProvider and is handed to the base class along with the
 * initial state.
 */
class SignOffFlowViewModel(
    initialState: SignOffFlowViewState,
    private val getResourcesContainer: SignOffUseCases,
    private val updateTaskStateUseCase: UpdateTaskStateUseCase,
    val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase,
    schedulers: DispatcherProvider = DefaultDispatcherProvider()
) : BaseViewModel<SignOffFlowViewState>(initialState, schedulers) {

    /**
     * Returns the same SignOffUseCases instance passed in as getResourcesContainer.
     */
    val useCases: SignOffUseCases
        get() = getResourcesContainer

    // region handling of events

    init {
        // Init blocks run in source order, so event collection starts before the state
        // subscriptions in the later init block are registered.
        bindSignOffEvents()
    }

    private fun bindSignOffEvents() {
        // Each handler checks the content type before calling getContentIfNotHandled, so a step is
        // never marked handled by a handler it was not meant for.
        eventState.onEach { event ->
            if (event.content is SignOffStep.UpdateTaskToReportingStep) {
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    val task = (step as SignOffStep.UpdateTaskToReportingStep).task
                    viewModelScope.launch {
                        // The update runs in its own coroutine, so the event collector is not
                        // suspended while the task is updated.
                        updateTaskToReporting(task)
                    }
                }
            }
        }.onEach { event ->
            if (event.content is SignOffStep.FinishReportingStep) {
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    val finishStep = step as SignOffStep.FinishReportingStep
                    // Finishing the tasks and then the appointment runs before the sign-off
                    // request.
                    withState { state ->
                        viewModelScope.launch {
                            // Both calls read the same state snapshot that withState handed over.
                            state.tasksToFinish.finishTasks(this@SignOffFlowViewModel)
                            finishReportingAction.invoke(state)
                        }
                    }

                    requestSignOff(finishStep.navigateToHome)
                }
            }
        }.onEach { event ->
            if (event.content is SignOffStep.IdleStep) {
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    // An idle step always requests sign-off with navigation home, which posts
                    // IdleTarget.
                    requestSignOff(true)
                }
            }
        }.launchIn(viewModelScope)
    }

    // endregion

    init {
        // The last reported task goes on to the signature or finishes, as its tasks require; the
        // last signed one finishes.
        selectSubscribe(TasksInReportProperty, SignOffStageProperty, SignatureRequiredProperty, SignatureRequiredHandler(this))
        selectSubscribe(TasksInSignOffProperty, SignOffStageProperty, TasksAndStageHandler(this))
    }

    /**
     * Turns the task's part list into a Result<Unit> through validateParts; a missing list is
     * validated as empty.
     */
    private suspend fun fetchJalneRiaOrEmpty(taskId: UUID) = validateParts(getJalneRia(taskId))

    private suspend fun getJalneRia(taskId: UUID): List<Part> {
        // Only the first emission of the flow is read, and null data becomes an empty list.
        return getResourcesContainer.getJalneRiaUseCase.getJalneRiaFlowUseCase.execute(GetJalneRiaFlowUseCase.Params(taskId))
            .first().data ?: listOf()
    }

    fun handleResults(results: List<Result<*>>) {
        // An empty results list also passes all and posts ReportTarget.
        if (results.all { it is Result.Success<*> }) {
            postEvent(SignOffTarget.ReportTarget)
        } else {
            // Only the first failure drives navigation; if no Failure is found, nothing is posted.
            val failure = results.firstOrNull { it is Result.Failure } as? Result.Failure ?: return
            try {
                // An exception from the error navigation goes to ErrorRegistry, which either
                // handles it or rethrows.
                executeAction(FsaErrorNavigation(this, failure.error))
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }

    suspend fun updateTaskState(task: Task, event: TaskEvent): Result<*> {
        // The use case result is returned unchanged; replacing the task in the finish list is only
        // a side effect of success.
        return updateTaskStateUseCase.run(UpdateTaskStateUseCase.Params(task.id, event)).also {
            if (it is Result.Success<*>) {
                try {
                    // A success whose data is not a Task fails this cast and lands in the catch
                    // below.
                    val updatedTask = it.data as Task
                    // The updated task replaces its old copy in the finish list.
                    executeAction(ReplaceTaskInFinishListAction(this, updatedTask))
                } catch (e: Exception) {
                    ErrorRegistry.handleErrorOrThrow(e)
                }
            }
        }
    }

    suspend fun updateTaskToState(task: Task, event: TaskEvent): Result<*> = updateTaskState(task, event)

    suspend fun getPartValidator(taskId: UUID): Result<Unit> = fetchJalneRiaOrEmpty(taskId)

    // Each entry runs in its own coroutine; the results come back in the map's order.
    suspend fun updateTasksToFinish(tasks: Map<Task, Result<Unit>>): List<Result<*>> = coroutineScope {
        // Each task is reported with its own validation result as the Report payload; if any
        // update throws, coroutineScope cancels the other updates and rethrows.
        tasks.map { entry -> async { updateTaskState(entry.key, TaskEvent.Report(entry.value)) } }.awaitAll()
    }

    fun observeState(action: (SignOffFlowViewState) -> Unit) = withState(action)

    /**
     * The stage is one of the properties the init subscriptions watch.
     */
    fun setSignOffStage(stage: SignOffStage) = setState(SetSignOffStage(stage))

    fun onSignatureModeChosen(mode: SignatureMode) {
        // The mode is stored before the sign target is posted, so the target's handler can read
        // the chosen mode from state.
        setState(SetSignatureMode(mode))
        postEvent(SignOffTarget.SignOffSignTarget)
    }

    /**
     * Reported tasks move to sign-off, signed ones to done; the state subscriptions then choose the next stage.
     */
    fun requestSignOffFor(tasks: List<Task>) {
        viewModelScope.launch {
            // Tasks are handled one after another in a single coroutine, in list order.
            tasks.forEach { signOffTask(it) }
        }
    }

    fun exitReporting(navigateToHome: Boolean) = requestSignOff(navigateToHome)

    /**
     * When navigateToHome is false, nothing is posted.
     */
    fun requestSignOff(navigateToHome: Boolean) {
        if (navigateToHome) {
            postEvent(SignOffTarget.IdleTarget)
        }
    }

    companion object : KoinMvRxViewModelFactory<SignOffFlowViewModel, SignOffFlowViewState>(SignOffFlowViewModel::class)
}
