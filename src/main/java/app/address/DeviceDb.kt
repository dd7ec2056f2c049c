/*
 * Holds the device details attached to one task, keyed by taskId. Every other field is nullable,
 * so a partly known device can still be stored. Purchase, manufacture and warranty dates go
 * through the nested Adapter's ZonedDateTime-to-String adapters; all other fields are plain
 * strings.
 */
package app.address

import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Only taskId is required, so a row holding nothing but the task id is valid.
 */
public data class DeviceDb(
  public val taskId: UUID,
  public val manufacturer: String?,
  public val model: String?,
  public val assetTag: String?,
  public val serial: String?,
  public val note: String?,
  public val category: String?,
  public val subCategory: String?,
  public val mac: String?,
  public val os: String?,
  public val hostname: String?,
  public val bundleTag: String?,
  public val supplier: String?,
  public val barcode: String?,
  public val type: String?,
  public val purchased: ZonedDateTime?,
  public val manufactured: ZonedDateTime?,
  public val warrantyType: String?,
  public val warrantyStart: ZonedDateTime?,
  public val warrantyEnd: ZonedDateTime?,
  public val warrantyEndExt: ZonedDateTime?
) {
  /**
   * Null fields print as the text null, so an absent value and the string "null" look the same in
   * the output.
   */
  public override fun toString(): String = """
  |DeviceDB [
  |  taskId: $taskId
  |  manufacturer: $manufacturer
  |  model: $model
  |  assetTag: $assetTag
  |  serial: $serial
  |  note: $note
  |  category: $category
  |  subCategory: $subCategory
  |  mac: $mac
  |  os: $os
  |  hostname: $hostname
  |  bundleTag: $bundleTag
  |  supplier: $supplier
  |  barcode: $barcode
  |  type: $type
  |  purchased: $purchased
  |  manufactured: $manufactured
  |  warrantyType: $warrantyType
  |  warrantyStart: $warrantyStart
  |  warrantyEnd: $warrantyEnd
  |  warrantyEndExt: $warrantyEndExt
  |]
  """.trimMargin()

  /**
   * Holds one adapter per UUID or date column: taskId plus the five purchase, manufacture and
   * warranty timestamps, which may be null in the row.
   */
  public class Adapter(
    public val taskIdAdapter: ColumnAdapter<UUID, String>,
    public val purchasedAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val manufacturedAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val warrantyStartAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val warrantyEndAdapter: ColumnAdapter<ZonedDateTime, String>,
    public val warrantyEndExtAdapter: ColumnAdapter<ZonedDateTime, String>
  )
}
