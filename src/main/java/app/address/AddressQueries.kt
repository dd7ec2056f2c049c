/*
 * Stores and reads contact details for one appointment id, with transaction support inherited from
 * Transacter.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface AddressQueries : Transacter {
  fun insert(
    appointmentId: UUID,
    phone: String?,
    mobile: String?,
    mail: String?
  )

  fun selectById(appointmentId: UUID): Query<ContactRow>
}
