/*
 * Reads and writes DeviceDB rows keyed by task id, turning each cursor row into a DeviceDb and
 * each insert argument into a bound parameter. selectById returns a lazy SelectByIdQuery
 * registered in queryListeners. insert writes or replaces a row and then notifies that list so
 * those queries re-run. UUID and ZonedDateTime values are stored as strings through the adapters
 * on database.deviceAdapter, while text columns pass through unchanged.
 */
package app.db.queries2

import app.address.DeviceDb
import app.address.AddressDao2
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.ZonedDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

public class DeviceQueriesImpl(
  private val database: AppDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), AddressDao2 {
  // Listeners of selectById, notified after an insert.
  internal val queryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  public override fun selectById(taskId: UUID): Query<DeviceDb> {
    // The mapper takes the 21 columns in table order and passes them to DeviceDb by position.
    // Adding or reordering a column needs the same change here, in the cursor reads below and in
    // insert, because the query uses SELECT *.
    val mapper = { taskId_: UUID, manufacturer: String?, model: String?, assetTag: String?,
        serial: String?, note: String?, category: String?, subCategory: String?, mac: String?,
        os: String?, hostname: String?, bundleTag: String?, supplier: String?, barcode: String?,
        type: String?, purchased: ZonedDateTime?, manufactured: ZonedDateTime?,
        warrantyType: String?, warrantyStart: ZonedDateTime?, warrantyEnd: ZonedDateTime?,
        warrantyEndExt: ZonedDateTime? ->
      DeviceDb(taskId_, manufacturer, model, assetTag, serial, note, category,
          subCategory, mac, os, hostname, bundleTag, supplier, barcode, type, purchased,
          manufactured, warrantyType, warrantyStart, warrantyEnd, warrantyEndExt)
    }
    // Column 0 is read with !!, so a row whose taskId is NULL throws. The other columns may be
    // null, and a NULL date column yields null without calling its adapter; for example, NULL at
    // index 15 gives purchased = null.
    return SelectByIdQuery(taskId) { cursor ->
      mapper(database.deviceAdapter.taskIdAdapter.decode(cursor.getString(0)!!),
          cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
          cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8),
          cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
          cursor.getString(13), cursor.getString(14),
          cursor.getString(15)?.let { database.deviceAdapter.purchasedAdapter.decode(it) },
          cursor.getString(16)?.let { database.deviceAdapter.manufacturedAdapter.decode(it) },
          cursor.getString(17),
          cursor.getString(18)?.let { database.deviceAdapter.warrantyStartAdapter.decode(it) },
          cursor.getString(19)?.let { database.deviceAdapter.warrantyEndAdapter.decode(it) },
          cursor.getString(20)?.let { database.deviceAdapter.warrantyEndExtAdapter.decode(it) })
    }
  }

  /**
   * Nothing runs when this is built. SQLDelight calls execute each time the result is read, or
   * re-read after a notification, and the mapper turns each cursor row into a T.
   */
  public inner class SelectByIdQuery<out T : Any>(
    public val taskId: UUID,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(queryListeners, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(290_785_784,
        """
    |SELECT * FROM DeviceDB
    |WHERE taskId = ?
    """.trimMargin(), 1) {
      // The UUID goes through the same taskIdAdapter that insert uses, so the bound string has the
      // stored form.
      bindString(1, database.deviceAdapter.taskIdAdapter.encode(taskId))
    }

    public override fun toString(): String = "DeviceDb.sq:selectById"
  }

  public override fun insert(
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
  ) {
    // A row that conflicts on a primary key or unique column is replaced instead of raising an
    // error. Calling insert again with the same key therefore rewrites all 21 columns, and any
    // argument passed as null becomes NULL.
    driver.execute(-1_068_812_338,
        """
    |INSERT OR REPLACE INTO DeviceDB(
    |    taskId,
    |    manufacturer,
    |    model,
    |    assetTag,
    |    serial,
    |    note,
    |    category,
    |    subCategory,
    |    mac,
    |    os,
    |    hostname,
    |    bundleTag,
    |    supplier,
    |    barcode,
    |    type,
    |    purchased,
    |    manufactured,
    |    warrantyType,
    |    warrantyStart,
    |    warrantyEnd,
    |    warrantyEndExt
    |)VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
    """.trimMargin(), 21) {
      bindString(1, database.deviceAdapter.taskIdAdapter.encode(taskId))
      bindString(2, manufacturer)
      bindString(3, model)
      bindString(4, assetTag)
      bindString(5, serial)
      bindString(6, note)
      bindString(7, category)
      bindString(8, subCategory)
      bindString(9, mac)
      bindString(10, os)
      bindString(11, hostname)
      bindString(12, bundleTag)
      bindString(13, supplier)
      bindString(14, barcode)
      bindString(15, type)
      // A date is encoded only when present; a null date binds NULL.
      bindString(16, purchased?.let { database.deviceAdapter.purchasedAdapter.encode(it) })
      bindString(17, manufactured?.let { database.deviceAdapter.manufacturedAdapter.encode(it) })
      bindString(18, warrantyType)
      bindString(19, warrantyStart?.let { database.deviceAdapter.warrantyStartAdapter.encode(it) })
      bindString(20, warrantyEnd?.let { database.deviceAdapter.warrantyEndAdapter.encode(it) })
      bindString(21, warrantyEndExt?.let { database.deviceAdapter.warrantyEndExtAdapter.encode(it) })
    }
    // This runs after the write, so listening selectById queries re-read the new data. Only this
    // instance's queryListeners are notified.
    notifyQueries(-1_068_812_338) {
      queryListeners
    }
  }

}
