/*
 * Describes a buffered signature upload for the sync layer, defaulting its id part and
 * ticket-scoped endpoint to what SignatureApi sends. Equality and hashing use only ticketId, so
 * items for one ticket with different UUIDs or image bytes compare equal.
 */
package app.signature.data.repository

import com.evteren.commonDomain.entity.MultipartSynchronizable
import com.evteren.commonDomain.entity.SynchronizationType
import java.util.UUID

data class SyncSignatureItem(
    val ticketId: Long,
    val taskUUID: UUID,
    override val resource: ByteArray,
    override val parts: Map<String, String> = mapOf(
        "id" to taskUUID.toString()
    ),
    override val postEndpoint: String =
        "mobile-task-gsl/appointments/signature/ticket/$ticketId",
    override val type: SynchronizationType = SynchronizationType.SIGNATURE
) : MultipartSynchronizable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SyncSignatureItem
        if (ticketId != other.ticketId) return false
        return true
    }

    override fun hashCode(): Int {
        return ticketId.hashCode()
    }
}
