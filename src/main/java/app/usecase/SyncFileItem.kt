/*
 * Describes one file attachment tied to a ticket, queued for multipart synchronization to a fixed
 * documents endpoint.
 */
package app.usecase

import com.evteren.commonDomain.entity.FileDetail
import com.evteren.commonDomain.entity.MultipartSynchronizable
import com.evteren.commonDomain.entity.SynchronizationType

data class SyncFileItem(
    val ticketId: Long,
    override val fileDetail: FileDetail,
    override val parts: Map<String, String> = mapOf(
        "ticketId" to ticketId.toString()
    ),
    override val postEndpoint: String = "mobile-task-gsl/appointments/documents",
    override val type: SynchronizationType = SynchronizationType.ATTACHMENT
) : MultipartSynchronizable
