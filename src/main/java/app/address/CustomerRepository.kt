package app.address

import b.k.b.b_2 as Query
import b.k.b.e_2 as Transacter
import java.util.UUID

interface CustomerRepository:Transacter{
fun getCustomer(appointmentId:UUID):Query<AppointmentCustomerDb>

/**
 * Every field except appointmentId accepts null, so callers may leave any of them empty.
 */
fun updateCustomer(
        appointmentId:UUID,
        company:String?,
        name:String?,
        comment:String?,
        clientRating:Long?
)
}
