/*
 * Holds one queued synchronization request: either a text payload, or a binary resource with parts
 * and file detail, sent to an endpoint and tracked by state. Equality and hashing use only id,
 * state, payload, endpoint and type. So two entities that differ only in resource bytes, parts or
 * file detail count as equal.
 */
package com.evteren.db.entity.synchronization

import com.evteren.commonDomain.entity.FileDetail
import com.evteren.commonDomain.entity.SynchronizationPriority
import com.evteren.commonDomain.entity.SynchronizationType

data class BufferingEntity(
    val bufferingId: Long,
    val type: SynchronizationType,
    val state: SynchronizationState = SynchronizationState.SYNC_IN_PROGRESS,
    val payload: String,
    val fileDetail: FileDetail?,
    val resource: ByteArray?,
    val endpoint: String,
    val parts: Map<String, String> = emptyMap(),
) {
    /**
     * Derived from type at construction rather than passed in, so copy() with a new type
     * recomputes it.
     */
    val priority: SynchronizationPriority = type.priority

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BufferingEntity) return false

        if (bufferingId != other.bufferingId) return false
        if (state != other.state) return false
        if (payload != other.payload) return false
        if (endpoint != other.endpoint) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines exactly the fields equals compares, so equal entities always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = bufferingId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + endpoint.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
