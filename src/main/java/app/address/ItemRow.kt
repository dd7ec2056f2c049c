/*
 * Holds one item row with its pick-up and last-update timestamps and several nullable Long values.
 * It also carries the adapters needed to store the two timestamps.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime

data class ItemRow(
    val itemId: Long,
    val pickUpDate: ZonedDateTime?,
    val differentPartReturned: Long?,
    val disabled: Long?,
    val received: Long?,
    val lastUpdated: ZonedDateTime?,
    val partUsageType: String?,
    val posIdent: Long?,
    val landeTraCondition: String?,
    val landeTraDescription: String?,
    val usedPartStatus: String?
) {
  /**
   * Prints the received property under the label erhalten, so log output does not match the
   * property name.
   */
  override fun toString(): String = """
  |ItemDB [
  |  itemId: $itemId
  |  pickUpDate: $pickUpDate
  |  differentPartReturned: $differentPartReturned
  |  disabled: $disabled
  |  erhalten: $received
  |  lastUpdated: $lastUpdated
  |  partUsageType: $partUsageType
  |  posIdent: $posIdent
  |  landeTraCondition: $landeTraCondition
  |  landeTraDescription: $landeTraDescription
  |  usedPartStatus: $usedPartStatus
  |]
  """.trimMargin()

  /**
   * Each adapter maps a ZonedDateTime to and from a String column.
   */
  class ItemAdapters(
      val pickUpDateAdapter: ColumnAdapter<ZonedDateTime, String>,
      val lastUpdatedAdapter: ColumnAdapter<ZonedDateTime, String>
  )
}
