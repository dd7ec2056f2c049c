/*
 * Holds one row of the synchronization buffer: a state and type, the payload and URL, an optional
 * binary resource, an optional local file reference and a parts map. The Adapter converts state,
 * type, parts and fileLocalId to and from String columns. Because resource is an array, the
 * generated equals and hashCode compare it by identity rather than by content.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import com.evteren.commonDomain.entity.SynchronizationType
import com.evteren.db.entity.synchronization.SynchronizationState
import java.util.UUID

/**
 * Row of the synchronization buffer table (BufferingDb).
 */
data class Buffering(
        val bufferingId: Long,
        val state: SynchronizationState,
        val type: SynchronizationType,
        val payload: String,
        val resource: ByteArray?,
        val url: String,
        val fileLocalPath: String?,
        val parts: Map<String, String>,
        val fileLocalId: UUID?
) {


    class Adapter(
            val stateAdapter: ColumnAdapter<SynchronizationState, String>,
            val typeAdapter: ColumnAdapter<SynchronizationType, String>,
            val partsAdapter: ColumnAdapter<Map<String, String>, String>,
            val fileLocalIdAdapter: ColumnAdapter<UUID, String>
    )

    /**
     * resource is printed with ByteArray's default toString, which shows an array identity rather
     * than the bytes, while payload is printed in full.
     */
    override fun toString(): String = """
  |BufferingDb [
  |  bufferingId: $bufferingId
  |  state: $state
  |  type: $type
  |  payload: $payload
  |  resource: $resource
  |  url: $url
  |  fileLocalPath: $fileLocalPath
  |  parts: $parts
  |  fileLocalId: $fileLocalId
  |]
  """.trimMargin()
}
