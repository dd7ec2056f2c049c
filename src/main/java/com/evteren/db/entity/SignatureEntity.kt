/*
 * A Room row that stores signature bytes under a UUID key, with the ticket id in column
 * signature_ticket. Equality and hashing use only signatureId and ticketId, so the resource bytes
 * never affect them.
 */
package com.evteren.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class SignatureEntity(
        val resource: ByteArray,
        @PrimaryKey() val signatureId: UUID,
        @ColumnInfo(name = "signature_ticket") val ticketId : Long
) {
    // Resource bytes are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of a subclass never equals a SignatureEntity.
        if (javaClass != other?.javaClass) return false

        other as SignatureEntity

        if (signatureId != other.signatureId) return false

        return ticketId == other.ticketId
    }

    override fun hashCode(): Int {
        var result = signatureId.hashCode()
        result = 31 * result + ticketId.hashCode()
        return result
    }
}
