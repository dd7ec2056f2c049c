/*
 * Pairs each sync state object with exactly one SyncStatus value, so code can match on the sealed
 * type and still store or compare the plain enum through state.
 */
package app.common

sealed class SyncState(val state: SyncStatus) {
    object Uploaded : SyncState(SyncStatus.UPLOADED)
    object ReadyToUpload : SyncState(SyncStatus.READY_TO_UPLOAD)
    object NotDownloaded : SyncState(SyncStatus.NOT_DOWNLOADED)
    object Downloaded : SyncState(SyncStatus.DOWNLOADED)
    object Uploading : SyncState(SyncStatus.UPLOAD_IN_PROGRESS)
    object Downloading : SyncState(SyncStatus.DOWNLOAD_IN_PROGRESS)
    object Synchronizing : SyncState(SyncStatus.SYNCHRONIZING)
}
