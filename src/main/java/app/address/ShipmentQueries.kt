package app.address

import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

interface ShipmentQueries : Transacter {
  /**
   * Parameters follow the CurrentShippingDb column order; extra_string is the comment column and
   * the *_timestamp parameters are its date columns. The nullable ones accept null.
   */
  fun insert(
    id: UUID,
    city: String,
    extra_string: String,
    country: String?,
    delivery_service_url: String,
    delivery_type: String?,
    estimated_arrival_timestamp: ZonedDateTime?,
    not_received_by: String?,
    not_received_timestamp: ZonedDateTime?,
    not_received_reason: String?,
    received_by: String?,
    received_timestamp: ZonedDateTime?,
    returned_by: String?,
    returned_timestamp: ZonedDateTime?,
    shipped_timestamp: Boolean?,
    state: String?,
    street: String,
    street_number: String?,
    tracking_code: String?,
    zip: String
  )
}
