/*
 * Holds one contact row: an appointment UUID plus optional phone, mobile and mail strings.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class ContactRow(
    val appointmentId: UUID,
    val phone: String?,
    val mobile: String?,
    val mail: String?
) {
  override fun toString(): String = """
  |ContactDB [
  |  appointmentId: $appointmentId
  |  phone: $phone
  |  mobile: $mobile
  |  mail: $mail
  |]
  """.trimMargin()

  /**
   * Carries the adapter that converts appointmentId between UUID and its stored String.
   */
  class ContactAdapters(val appointmentIdAdapter: ColumnAdapter<UUID, String>)
}
