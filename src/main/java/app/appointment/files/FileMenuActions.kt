/*
 * Holds the five optional callbacks a file menu can run; none of them takes arguments.
 */
package app.appointment.files

data class FileMenuActions(
    val onFilePreview: (() -> Unit)?,
    val onFileUpload: (() -> Unit)?,
    val onFileDownload: (() -> Unit)?,
    val onRemoveLocalCopy: (() -> Unit)?,
    val onDeleteAllResources: (() -> Unit)?
)
