/*
 * Bundles the converters that store a shipment's UUID id and its four ZonedDateTime dates as text
 * columns.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

class ShipmentAdapters(
  val idAdapter: ColumnAdapter<UUID, String>,
  val estimatedDateAdapter: ColumnAdapter<ZonedDateTime, String>,
  val notReceivedDateAdapter: ColumnAdapter<ZonedDateTime, String>,
  val receivedDateAdapter: ColumnAdapter<ZonedDateTime, String>,
  val returnedDateAdapter: ColumnAdapter<ZonedDateTime, String>
)
