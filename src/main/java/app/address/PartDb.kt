/*
 * Mirrors one part row, including its shipment link, state and quantity, with adapters that
 * convert its UUID and PartState values to text columns.
 */
package app.address

import com.evteren.commonDomain.entity.task.PartState
import com.squareup.sqldelight.ColumnAdapter
import java.util.UUID

data class PartDb(
  val id: UUID,
  val condition: String?,
  val currentShipping: UUID?,
  val description: String,
  val manufacturer: String?,
  val name: String,
  val partNumber: String,
  val quantity: Long,
  val serial: String?,
  val status: PartState,
  val ticketId: Long,
  val usage: String?,
  val cni: Long?,
  val partStatus: String?
) {
  /**
   * Shows one field per line in logs, because trimMargin removes the indentation before each bar.
   */
  override fun toString(): String = """
  |PartDb [
  |  id: $id
  |  condition: $condition
  |  currentShipping: $currentShipping
  |  description: $description
  |  manufacturer: $manufacturer
  |  name: $name
  |  partNumber: $partNumber
  |  quantity: $quantity
  |  serial: $serial
  |  status: $status
  |  ticketId: $ticketId
  |  usage: $usage
  |  cni: $cni
  |  partStatus: $partStatus
  |]
  """.trimMargin()

  /**
   * Only id, currentShipping and status need adapters, since the remaining fields are already
   * String or Long.
   */
  class PartAdapters(
    val idAdapter: ColumnAdapter<UUID, String>,
    val currentShippingAdapter: ColumnAdapter<UUID, String>,
    val statusAdapter: ColumnAdapter<PartState, String>
  )
}
