package app.address

import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

interface ShipmentQueries : Transacter {
  /**
   * All four dates are non-null ZonedDateTime values, isReturned is the only nullable parameter,
   * and ticketId is passed as a String.
   */
  fun insert(
    id: UUID,
    number: String,
    sender: String,
    receiver: String,
    carrier: String,
    trackingNumber: String,
    estimatedDate: ZonedDateTime,
    estimatedDateText: String,
    notReceivedDate: ZonedDateTime,
    notReceivedReason: String,
    notReceivedNote: String,
    receivedDate: ZonedDateTime,
    receivedBy: String,
    returnedDate: ZonedDateTime,
    isReturned: Boolean?,
    returnReason: String,
    returnNote: String,
    comment: String,
    status: String,
    ticketId: String
  )
}
