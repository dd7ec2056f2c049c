package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Device queries over DeviceDB, one row per task.
 */
interface AddressDao2 : Transacter {
  fun selectById(taskId: UUID): Query<DeviceDb>

  fun insert(
    taskId: UUID,
    manufacturer: String?,
    model: String?,
    assetTag: String?,
    serial: String?,
    note: String?,
    category: String?,
    subCategory: String?,
    mac: String?,
    os: String?,
    hostname: String?,
    bundleTag: String?,
    supplier: String?,
    barcode: String?,
    type: String?,
    purchased: ZonedDateTime?,
    manufactured: ZonedDateTime?,
    warrantyType: String?,
    warrantyStart: ZonedDateTime?,
    warrantyEnd: ZonedDateTime?,
    warrantyEndExt: ZonedDateTime?,
  )
}
