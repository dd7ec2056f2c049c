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
import app.core.util.validateParts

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

class SignOffFlowViewModel(
    initialState: SignOffFlowViewState,
    private val getResourcesContainer: SignOffUseCases,
    private val updateTaskStateUseCase: UpdateTaskStateUseCase,
    private val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase,
    schedulers: DispatcherProvider = DefaultDispatcherProvider()
) : BaseViewModel<SignOffFlowViewState>(initialState, schedulers) {

    val useCases: SignOffUseCases
        get() = getResourcesContainer

    // region handling of events

    init {
        bindSignOffEvents()
    }

    private fun bindSignOffEvents() {
        eventState.onEach { event ->
            if (event.content is SignOffStep.UpdateTaskToReportingStep) {
                // Each handler checks the content type before consuming, so an event meant for
                // another step stays unhandled for that step's handler.
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    val task = (step as SignOffStep.UpdateTaskToReportingStep).task
                    viewModelScope.launch {
                        val validParts = fetchJalneRiaOrEmpty(task.id)
                        setState { copy(task = task, validParts = validParts) }
                    }
                }
            }
        }.onEach { event ->
            if (event.content is SignOffStep.FinishReportingStep) {
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    val finishStep = step as SignOffStep.FinishReportingStep
                    // Setting isSigned can meet the signature condition of the tasksToFinish
                    // subscription and start the appointment updates.
                    setState { copy(isSigned = true) }

                    requestSignOff(finishStep.navigateToHome)
                }
            }
        }.onEach { event ->
            if (event.content is SignOffStep.IdleStep) {
                val step = event.getContentIfNotHandled()
                if (step != null) {
                    // An idle step always navigates home.
                    requestSignOff(true)
                }
            }
        }.launchIn(viewModelScope)
    }

    // endregion

    init {
        selectSubscribe(
            SignOffFlowViewState::tasksToFinish,
            SignOffFlowViewState::signatureRequired,
            SignOffFlowViewState::isSigned
        ) { tasksToFinish, signatureRequired, isSigned ->
            if (tasksToFinish.isNotEmpty() && (!signatureRequired || isSigned)) {
                viewModelScope.launch { handleResults(updateAppointmentStates(tasksToFinish)) }
            }
        }
        selectSubscribe(SignOffFlowViewState::task, SignOffFlowViewState::taskEvent) { task, taskEvent ->
            if (task != null && taskEvent != null) {
                viewModelScope.launch { handleResults(listOf(updateTaskState(task, taskEvent))) }
            }
        }
    }

    private suspend fun fetchJalneRiaOrEmpty(taskId: UUID) = validateParts(getJalneRia(taskId))

    private suspend fun getJalneRia(taskId: UUID): List<Part> {
        // Only the first emission is read; null data becomes an empty list.
        return getResourcesContainer.getJalneRiaUseCase.getJalneRiaFlowUseCase.run(GetJalneRiaFlowUseCase.Params(taskId))
            .first().getData() ?: listOf()
    }

    private fun handleResults(results: List<Result<*>>) {
        // An empty list counts as all succeeded and still posts ReportTarget.
        if (results.all { it is Result.Success<*> }) {
            postEvent(SignOffTarget.ReportTarget)
        } else {
            // Only the first failure is shown; if no result is a Failure, nothing is set.
            val failure = results.firstOrNull { it is Result.Failure } as? Result.Failure ?: return
            try {
                setState { copy(error = failure.error) }
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
    }

    private suspend fun updateTaskState(task: Task, event: TaskEvent): Result<*> {
        return updateTaskStateUseCase.run(UpdateTaskStateUseCase.Params(task.id, event)).also {
            if (it is Result.Success<*>) {
                try {
                    val updatedTask = it.data as Task
                    // Clearing taskEvent makes the task/taskEvent subscription skip the update, so
                    // storing the updated task does not run the same event again.
                    setState { copy(task = updatedTask, taskEvent = null) }
                } catch (e: Exception) {
                    ErrorRegistry.handleErrorOrThrow(e)
                }
            }
        }
    }

    // Each entry runs in its own scope, so one update finishes before the next starts.
    private suspend fun updateAppointmentStates(tasks: Map<UUID, TaskEvent>): List<Result<*>> {
        return tasks.map { entry ->
            coroutineScope {
                async { updateAppointmentStateUseCase.run(UpdateAppointmentStateUseCase.Params(entry.key, entry.value)) }
            }
        }.awaitAll()
    }

    fun requestSignOff(navigateToHome: Boolean) {
        // With false nothing is posted.
        if (navigateToHome) {
            postEvent(SignOffTarget.IdleTarget)
        }
    }

    companion object : KoinMvRxViewModelFactory<SignOffFlowViewModel, SignOffFlowViewState>(SignOffFlowViewModel::class)
}
