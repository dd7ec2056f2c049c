package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

/**
 * Has no members itself; it only namespaces SignatureAdapterHolder, which is built without an
 * outer instance.
 */
class SignatureHolder {
   class SignatureAdapterHolder(val signatureIdAdapter: ColumnAdapter<UUID, String>)
}
