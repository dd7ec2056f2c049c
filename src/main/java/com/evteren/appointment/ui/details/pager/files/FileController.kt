/*
 * Builds one FileViewModel for each FileHeader. Each row's upload, download, preview, local-copy
 * removal and delete-all events are forwarded to the lambdas passed in at construction.
 */
package com.evteren.appointment.ui.details.pager.files

import app.appointment.details.pager.FileViewModel
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.commonDomain.entity.task.FileHeader

class FileController(
    val downloadedFile: (FileHeader) -> Unit,
    val onFilePreview: (resourcePath: String) -> Unit,
    val uploadFile: (FileHeader) -> Unit,
    val removeLocalCopy: (FileHeader) -> Unit,
    val deleteAllResources: (FileHeader) -> Unit
) : TypedEpoxyController<List<FileHeader>>() {
    override fun buildModels(files: List<FileHeader>) {
        files.forEach { header ->
            val model = FileViewModel()
            // Ids come from fileId, so two headers with the same fileId get the same Epoxy id.
            model.id(header.fileId.toString())
            model.fileHeader(header)
            model.onFileUpload { uploadFile(it) }
            model.onFileDownload { downloadedFile(it) }
            // Preview is skipped when the row supplies a null resource path.
            model.onFilePreview { it?.let(this@FileController.onFilePreview) }
            model.onRemoveLocalCopy{removeLocalCopy(it)}
            model.onDeleteAllResources{deleteAllResources(it)}
            add(model)
        }
    }
}
