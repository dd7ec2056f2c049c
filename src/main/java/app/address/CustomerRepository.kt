/*
 * Declares reading and overwriting one appointment's customer fields by appointmentId; as a
 * Transacter, these calls can be grouped in one transaction.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.util.UUID

interface CustomerRepository:Transacter{
fun getCustomer(appointmentId:UUID):Query<AppointmentCustomerDb>

fun updateCustomer(
        appointmentId:UUID,
        companyName:String?,
        contactPerson:String?,
        additionalComments:String?,
        clientRating:Long?
)
}
