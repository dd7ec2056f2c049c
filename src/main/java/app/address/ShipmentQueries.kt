package app.address

import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

interface ShipmentQueries : Transacter {
  /**
   * Parameters follow the CurrentShippingDb columns; the nullable ones accept null.
   */
  fun insert(
    id: UUID,
    city: String,
    comment: String,
    country: String?,
    deliveryServiceUrl: String,
    deliveryType: String?,
    estimatedDate: ZonedDateTime?,
    notReceivedBy: String?,
    notReceivedDate: ZonedDateTime?,
    notReceivedReason: String?,
    receivedBy: String?,
    receivedDate: ZonedDateTime?,
    returnedBy: String?,
    returnedDate: ZonedDateTime?,
    shipped: Boolean?,
    state: String?,
    street: String,
    streetNumber: String?,
    trackingCode: String?,
    zip: String
  )
}
