/*
 * Builds the files page view model from a view state that the caller supplies and five use cases
 * resolved from the scope. The explicit local types decide which definition each get() call
 * resolves.
 */
package app.di5

import app.appointment.usecase.DownloadFileUseCase
import app.appointment.usecase.GetAppointmentFilesFlowUseCase
import app.file.usecase.FileDeletionUseCases
import app.file.usecase.FileSaveUseCases
import app.usecase.UploadFileUseCase
import com.evteren.appointment.ui.details.pager.files.FilesViewModel
import com.evteren.appointment.ui.details.pager.files.FilesViewState
import org.koin.core.definition.Definition

/**
 * The view state comes from destructuring the first definition parameter, so every request for
 * this view model must pass a FilesViewState. The other arguments come from the scope.
 */
val FilesViewModelDefinition: Definition<FilesViewModel> =
    { (state: FilesViewState) ->
        // Resolved in this order before being passed in constructor order
        val downloadFileUseCase: DownloadFileUseCase = get()
        val uploadFileUseCase: UploadFileUseCase = get()
        val getAppointmentFilesFlowUseCase: GetAppointmentFilesFlowUseCase = get()
        val fileSaveUseCases: FileSaveUseCases = get()
        val fileDeletionUseCases: FileDeletionUseCases = get()
        FilesViewModel(
            state,
            getAppointmentFilesFlowUseCase,
            downloadFileUseCase,
            fileSaveUseCases,
            uploadFileUseCase,
            fileDeletionUseCases
        )
    }
