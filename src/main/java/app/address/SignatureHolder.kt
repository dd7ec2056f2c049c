package app.address

import b.k.b.a as ColumnAdapter
import java.util.UUID

/**
 * Has no members itself; it only namespaces SignatureAdapterHolder, which is built without an
 * outer instance.
 */
class SignatureHolder {
   class SignatureAdapterHolder(val signatureIdAdapter: ColumnAdapter<UUID, String>)
}
