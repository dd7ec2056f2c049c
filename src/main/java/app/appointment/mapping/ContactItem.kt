/*
 * Groups the phone, mobile and mail strings; none of them may be null.
 */
package app.appointment.mapping

data class ContactItem(val phone: String, val mobile: String, val mail: String)
