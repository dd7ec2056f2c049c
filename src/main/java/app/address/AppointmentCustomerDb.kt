/*
 * Holds one appointment's customer row. Every field except appointmentId may be null, and a null
 * prints as "null" in toString.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class AppointmentCustomerDb(
    val appointmentId: UUID,
    val companyName: String?,
    val contactPerson: String?,
    val additionalComments: String?,
    val clientRating: Long?
) {
    override fun toString(): String = """
  |CustomerDB [
  |  appointmentId: $appointmentId
  |  companyName: $companyName
  |  contactPerson: $contactPerson
  |  additionalComments: $additionalComments
  |  clientRating: $clientRating
  |]
  """.trimMargin()

    /**
     * Nested, not inner, so it is built without a row; its ColumnAdapter maps a UUID to the stored
     * String and back.
     */
    class AppointmentAdapterHolder(val appointmentIdAdapter:ColumnAdapter<UUID,String>)
}
