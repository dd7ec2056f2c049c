/*
 * User alert events for the files screen, one per file operation, each with an optional message
 * that defaults to null.
 */
package app.appointment.details.files

sealed class FilesEvent {
    data class FileAttached(val message: String? = null) : FilesEvent()
    data class FileRemovedFromApp(val message: String? = null) : FilesEvent()
    data class FileRemovedFromStorage(val message: String? = null) : FilesEvent()
    data class FileUploaded(val message: String? = null) : FilesEvent()
    data class FileDownloaded(val message: String? = null) : FilesEvent()
}
