/*
 * Lists upload, download and synchronization states, mirrored one-to-one by SyncState.
 */
package app.common

enum class SyncStatus {
    UPLOADED,
    READY_TO_UPLOAD,
    NOT_DOWNLOADED,
    DOWNLOADED,
    UPLOAD_IN_PROGRESS,
    DOWNLOAD_IN_PROGRESS,
    SYNCHRONIZING
}
