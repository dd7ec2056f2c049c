/*
 * Writes and reads the creation-configuration rows of a report through a SqlDriver. insert writes
 * one row with INSERT OR REPLACE, so a second insert with the same key replaces the row instead of
 * failing. It then notifies the listeners of the database's creationConfigurationQueries.
 * selectByReportId returns a SelectByReportId query that registers in listeners, so a live query
 * re-runs after each insert.
 */
package app.database2

import app.report.CreationConfigurationDb
import app.report.CreationConfigurationQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class CreationConfigurationQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), CreationConfigurationQueries {
  /**
   * CopyOnWriteArrayList iterates over a snapshot, so queries can register or unregister while a
   * notification is running.
   */
  internal val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  public override fun insert(
    reportId: String,
    containerId: String,
    destination: String?,
    indeks: Int?,
    duplicatable: Boolean,
  ) {
    driver.execute(351977333, """
        |INSERT OR REPLACE INTO CreationConfigurationDb (
        |    reportId,
        |    containerId,
        |    destination,
        |    indeks,
        |    duplicatable
        |)VALUES(?,?,?,?,?)""".trimMargin(), 5) {
          bindString(1, reportId)
          bindString(2, containerId)
          bindString(3, destination)
          // A null indeks binds SQL NULL. Any other value is widened to Long.
          bindLong(4, indeks?.toLong())
          // The Boolean is stored as an integer. For example, true is stored as 1 and false as 0.
          bindLong(5, if (duplicatable) 1L else 0L)
    }
    notifyQueries(351977333) { database.creationConfigurationQueries.listeners }
  }

  /**
   * The mapper reads columns by position in table order. The !! calls throw if reportId,
   * containerId or duplicatable comes back NULL, and duplicatable is true only for exactly 1.
   */
  public override fun selectByReportId(reportId: String): Query<CreationConfigurationDb> =
      SelectByReportId(reportId) { cursor ->
    CreationConfigurationDb(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getLong(3)?.toInt(),
      cursor.getLong(4)!! == 1L)
  }

  /**
   * As an inner class, the query shares the outer driver and hands the outer listeners list to
   * Query for registration.
   */
  private inner class SelectByReportId<out T : Any>(
    public val reportId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(listeners, mapper) {
    /**
     * Runs on each execution, so the cursor reflects rows written since the last run.
     */
    override fun execute(): SqlCursor = driver.executeQuery(926314949, """
    |SELECT *
    |FROM CreationConfigurationDb
    |WHERE reportId = ?""".trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): String = "CreationConfigurationDb.sq:selectByReportId"
  }
}
