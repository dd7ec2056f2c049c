/*
 * Holds the files screen state and exposes the file use cases that the fragment launches with
 * their result handlers. Posting an error or an alert applies two reducers in a fixed order.
 * Loading the files starts a flow for the appointment id the fragment passes in.
 */
package com.evteren.appointment.ui.details.pager.files

import app.file.usecase.FileDeletionUseCases
import app.file.usecase.FileSaveUseCases
import app.appointment.usecase.DownloadFileUseCase
import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import app.appointment.mapping.TaskItem
import app.appointment.details.files.ClearStateReducer
import app.appointment.details.files.EmptyFilesStateLambda
import app.appointment.details.files.FilesEvent
import app.appointment.details.files.ProvideFilesStateLambda
import app.appointment.details.files.SetErrorReducer
import app.appointment.details.files.SetTaskReducer
import app.appointment.details.files.SetUploadIdReducer
import app.usecase.UploadFileUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.job

class FilesViewModel(
    initialState: FilesViewState,
    private val getAppointmentFilesFlowUseCase: GetAppointmentFilesFlowUseCase,
    val downloadFileUseCase: DownloadFileUseCase,
    val saveFileWrapper: FileSaveUseCases,
    val uploadFileUseCase: UploadFileUseCase,
    val deleteFileWrapper: FileDeletionUseCases
) : BaseViewModel<FilesViewState>(initialState) {

    /**
     * The companion is the MvRx factory that builds this view model with its injected use cases.
     */
    companion object : KoinMvRxViewModelFactory<FilesViewModel, FilesViewState>(FilesViewModel::class)

    /**
     * Parent job for the use cases the fragment starts, so they stop when the view model is cleared.
     */
    val scope: Job get() = viewModelScope.coroutineContext.job

    /**
     * SetErrorReducer is applied first and ClearStateReducer right after, as two separate state
     * updates.
     */
    fun postError(e: Throwable) {
        setState(SetErrorReducer(e))
        setState(ClearStateReducer)
    }

    /**
     * The same two-step order applies to events: the event is published first, then
     * EmptyFilesStateLambda.
     */
    fun postUserAlert(e: FilesEvent) {
        setState(ProvideFilesStateLambda(e))
        setState(EmptyFilesStateLambda)
    }

    /**
     * Starts the appointment files flow for this id through executeFlow, with SetUploadIdReducer
     * built from the same id.
     */
    fun setUploadUseCaseIds(appointmentId: UUID) {
        executeFlow(getAppointmentFilesFlowUseCase, GetAppointmentFilesFlowUseCase.Params(appointmentId), SetUploadIdReducer(appointmentId))
    }

    fun setTask(taskItem: TaskItem) {
        setState(SetTaskReducer(taskItem))
    }
}
