/*
 * Pairs a signature's raw bytes with its ticket and UUID.
 */
package com.evteren.commonDomain.entity

import java.util.UUID

data class Signature(
    val ticketId: Long,
    val signatureId: UUID,
    val resource: ByteArray
) {
    /**
     * Identity rests on ticketId and signatureId alone, so copies with different resource bytes
     * are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Signature

        if (ticketId != other.ticketId) return false
        if (signatureId != other.signatureId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + signatureId.hashCode()
        return result
    }
}
