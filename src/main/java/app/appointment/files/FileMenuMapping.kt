/*
 * Maps a file's sync state to the menu actions offered for it, in display order. Unlisted states,
 * such as Downloading and Synchronizing, get an empty menu, because showActionsFor finds no entry
 * for them.
 */
package app.appointment.files

import app.appointment.files.FileMenuItem.DELETE
import app.appointment.files.FileMenuItem.DOWNLOAD
import app.appointment.files.FileMenuItem.REMOVE_LOCAL_COPY
import app.appointment.files.FileMenuItem.UPLOAD_NOW
import app.appointment.files.FileMenuItem.VIEW
import app.common.SyncState

val actionsByStatus = mapOf(
    SyncState.ReadyToUpload to listOf(VIEW, UPLOAD_NOW, DELETE),
    SyncState.Uploading to listOf(VIEW),
    SyncState.NotDownloaded to listOf(DOWNLOAD),
    SyncState.Uploaded to listOf(VIEW, REMOVE_LOCAL_COPY),
    SyncState.Downloaded to listOf(VIEW, REMOVE_LOCAL_COPY)
)
