/*
 * Holds customer data tied to an appointment UUID; every other field has a default, so a record
 * can be built from the id alone.
 */
package app.appointment.mapping

import app.common.empty
import java.util.UUID

data class CustomerItem(val appointmentId: UUID,
                        val name: String = String.empty(),
                        val contactPerson: String = String.empty(),
                        val address: AddressItem? = null,
                        val contact: ContactItem? = null,
                        val additionalComments: String = String.empty(),
                        val clientRating: Int = 0)
