/*
 * Shows an appointment's files in an Epoxy list and sends user actions to the file use cases.
 * FileController callbacks start the download, upload and delete use cases on the view model's
 * job, each with a result handler built around FilesViewModel. The preview callback opens a local
 * file in another app. The appointment from AppointmentStateViewModel supplies the id and the
 * task, invalidate redraws the list from FilesViewState, and userAlert outcomes become messages or
 * dialogs. An activity result with request code 44 is dispatched as an upload action.
 */
package com.evteren.appointment.ui.details.pager.files

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import app.appointment.usecase.DownloadFileUseCase
import app.ui.showEmptyCenteredDialog
import app.appointment.details.files.DownloadResultHandler
import app.appointment.details.files.FilesEvent
import app.appointment.details.files.FilesResultHandler
import app.appointment.details.files.OpenDocumentClickListener
import app.appointment.details.files.RemoveFromAppHandler
import app.appointment.details.files.RemoveFromStorageHandler
import app.appointment.details.files.UploadFileAction
import app.common.UNSET
import app.usecase.DeleteFileAllResourcesUseCase.Params as DeleteFileAllResourcesParams
import app.usecase.DeleteFileFromStorageUseCase.Params as DeleteFileFromStorageParams
import app.usecase.UploadFileUseCase
import app.common.util.BaseFragment2
import app.ui.extensions.hideView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.commonDomain.error.FsaError
import com.evteren.fieldserviceapp.R
import com.airbnb.epoxy.EpoxyRecyclerView
import java.io.File

class FilesFragment : BaseFragment2() {

    private val filesViewModel: FilesViewModel by fragmentViewModel()

    private val appointmentStateViewModel: AppointmentStateViewModel by existingViewModel()

    /**
     * Both getters look the view up on every access through requireView, so they throw if read
     * before onCreateView returns or after the view is destroyed.
     */
    private val recyclerFiles: EpoxyRecyclerView get() = requireView().findViewById(R.id.recyclerFiles)

    private val buttonAddFile: View get() = requireView().findViewById(R.id.buttonAddFile)

    /**
     * Every callback passes filesViewModel.scope as the parent job, so the use cases it starts are
     * tied to the view model's lifetime rather than to the fragment's view.
     */
    private val fileController: FileController = FileController(
        downloadedFile = { fileHeader ->
            filesViewModel.downloadFileUseCase(
                filesViewModel.scope, DownloadFileUseCase.Params(fileHeader), DownloadResultHandler(filesViewModel)
            )
        },
        onFilePreview = {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The callback argument is used as a file path; FileProvider turns it into a
                // content URI under the authority read from resources, and the read-grant flag
                // lets the receiving app open that URI.
                data = FileProvider.getUriForFile(requireContext(), getString(R.string.authorities), File(it))
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(
                    requireContext(), getString(R.string.files_cannot_open_attachment), Toast.LENGTH_LONG
                ).show()
            }
        },
        uploadFile = { fileHeader ->
            filesViewModel.uploadFileUseCase(
                filesViewModel.scope, UploadFileUseCase.Params(fileHeader), FilesResultHandler(filesViewModel)
            )
        },
        removeLocalCopy = { fileHeader ->
            filesViewModel.deleteFileWrapper.deleteFileFromStorageUseCase(
                filesViewModel.scope, DeleteFileFromStorageParams(fileHeader), RemoveFromStorageHandler(filesViewModel)
            )
        },
        deleteAllResources = { fileHeader ->
            filesViewModel.deleteFileWrapper.deleteFileAllResourcesUseCase(
                filesViewModel.scope, DeleteFileAllResourcesParams(fileHeader), RemoveFromAppHandler(filesViewModel)
            )
        })

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Only request code 44 with RESULT_OK is handled; a cancelled result, another request
        // code, a null intent or an intent without a URI returns without dispatching anything.
        if (requestCode == 44 && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                val uri = resultData.data ?: return

                filesViewModel.dispatch(UploadFileAction(filesViewModel, uri))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The result of the base call is discarded, and the layout is inflated with attachToRoot
        // false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.appointment_details_pager_fragment_files, container, false)
    }

    override fun onDestroyView() {
        // Runs before super so that recyclerFiles can still be found through requireView while the
        // view exists.
        clearRecyclerView(recyclerFiles)
        super.onDestroyView()
    }

    /**
     * files() is null while the Async has no value yet, so the controller keeps its previous data
     * until a list arrives.
     */
    override fun invalidate(): Unit = withState(filesViewModel) { state ->
        state.files()?.let { fileController.setData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each distinct appointment emission, keyed by File::2, starts the files flow for its id.
        // With several tasks the add button is hidden and no task is stored; otherwise the first
        // task is stored, and an empty task list leaves task unset.
        appointmentStateViewModel.asyncSubscribe(
            viewLifecycleOwner, AppointmentViewState::appointment, uniqueOnly("File::2")) { item ->
            filesViewModel.setUploadUseCaseIds(item.id)
            if (item.hasMultipleTasks) {
                buttonAddFile.hideView()
            } else {
                item.tasks.firstOrNull()?.let { filesViewModel.setTask(it) }
            }
        }

        recyclerFiles.setController(fileController)
        buttonAddFile.setOnClickListener(OpenDocumentClickListener(this))

        // Failures show a dialog for document or image size limit errors and a message for attach,
        // upload and download errors; any other error is ignored.
        filesViewModel.asyncSubscribe(
            viewLifecycleOwner, FilesViewState::userAlert, UniqueOnly("File::1"),
            onFail = {
                when (it) {
                    is FsaError.DocumentSizeOverLimit -> showEmptyCenteredDialog()
                    is FsaError.ImageSizeOverLimit -> showEmptyCenteredDialog()
                    is FsaError.FileAlreadyAttached ->
                        showMessage(requireView(), getString(R.string.files_file_attaching_failed))
                    is FsaError.FileUploadFailed ->
                        showMessage(requireView(), getString(R.string.files_uploading_failed))
                    is FsaError.FileDownloadFailed ->
                        showMessage(requireView(), getString(R.string.files_downloading_failed))
                    else -> UNSET
                }
            }
        ) {
            // This when is an expression with no else branch, so it compiles only while it covers
            // every FilesEvent case, and a new event type needs a branch here.
            val message = when (it) {
                is FilesEvent.FileAttached -> getString(R.string.files_file_attached_successfully)
                is FilesEvent.FileUploaded -> getString(R.string.files_uploading_successful)
                is FilesEvent.FileDownloaded -> getString(R.string.files_downloading_successful)
                is FilesEvent.FileRemovedFromStorage ->
                    getString(R.string.files_file_removed_from_storage)
                is FilesEvent.FileRemovedFromApp ->
                    getString(R.string.files_file_removed_from_app)
            }
            showMessage(requireView(), message)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
