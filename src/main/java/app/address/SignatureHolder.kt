package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

/**
 * Row of SignatureDb. SignatureAdapterHolder is built without an outer instance.
 */
class SignatureHolder(val ticketId: Long, val signatureId: UUID, val resource: ByteArray) {
   class SignatureAdapterHolder(val signatureIdAdapter: ColumnAdapter<UUID, String>)
}
