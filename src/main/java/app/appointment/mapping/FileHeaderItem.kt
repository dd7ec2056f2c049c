/*
 * Carries metadata for one file linked to a task and a ticket, including its SyncState.
 */
package app.appointment.mapping

import app.common.SyncState
import java.time.ZonedDateTime
import java.util.UUID

data class FileHeaderItem(val fileId: UUID,
                          val taskId: UUID,
                          val extension: String,
                          val owner: String,
                          val remoteUrl: String?,
                          val fileLocalPath: String?,
                          val fileStatus: SyncState,
                          val lastModified: ZonedDateTime,
                          val fileName: String,
                          val ticketId: Long)
