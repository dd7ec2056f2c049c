/*
 * Writes and reads the default values stored for a report, one row per reportId, configuration and
 * path. insert encodes type and value through the database's defaultValueAdapter and writes with
 * INSERT OR REPLACE. The mapper in selectByReportId decodes them back through the same adapters,
 * so the two must stay symmetric. Queries from selectByReportId register in listeners.
 * selectListeners gets no query from this class, but insert notifies it together with listeners.
 */
package app.database2

import app.report.DefaultValueDb
import app.report.DefaultValueQueries
import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class DefaultValueQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), DefaultValueQueries {
  internal val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()
  internal val selectListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  public override fun selectByReportId(reportId: String): Query<DefaultValueDb> =
      SelectByReportId(reportId) { cursor ->
    DefaultValueDb(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.defaultValueAdapter.typeAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!!.toInt(),
      cursor.getBytes(6)?.let { database.defaultValueAdapter.valueAdapter.decode(it) })
  }

  public override fun insert(
    reportId: String,
    creationConfiguration: String,
    path: String,
    hash: String,
    type: ValueType,
    valueHash: Int,
    value_: Any?,
  ) {
    driver.execute(-1363711876, """
        |INSERT OR REPLACE INTO DefaultValueDb (
        |    reportId,
        |    creationConfiguration,
        |    path,
        |    hash,
        |    type,
        |    valueHash,
        |    value
        |)VALUES(?,?,?,?,?,?,?)""".trimMargin(), 7) {
          bindString(1, reportId)
          bindString(2, creationConfiguration)
          bindString(3, path)
          bindString(4, hash)
          bindString(5, database.defaultValueAdapter.typeAdapter.encode(type))
          bindLong(6, valueHash.toLong())
          // A null value_ binds SQL NULL. Otherwise the adapter encodes it to bytes.
          bindBytes(7, value_?.let { database.defaultValueAdapter.valueAdapter.encode(it) })
    }
    // The two lists are concatenated, so queries in either list are notified after each insert.
    notifyQueries(-1363711876) { database.defaultValueQueries.selectListeners +
        database.defaultValueQueries.listeners }
  }

  private inner class SelectByReportId<out T : Any>(
    public val reportId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(listeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-720442978, """
    |SELECT *
    |FROM DefaultValueDb
    |WHERE reportId = ?""".trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): String = "DefaultValueDb.sq:selectByReportId"
  }
}
