/*
 * Implements ViewConfigurationDao over a SQLDelight driver. observeByReportId returns a
 * SelectByReportId query that maps each matching row to ViewConfigurationDb, and upsert inserts or
 * replaces a row. Each such query is built on this instance's listeners list, and upsert notifies
 * database.viewConfigurationQueries.listeners, so observers re-run after writes made through that
 * instance.
 */
package app.database2

import app.report.ViewConfigurationDao
import app.report.ViewConfigurationDb
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class ViewConfigurationQueries(
  val database: ReportDatabaseImpl,
  val driver: SqlDriver,
) : TransacterImpl(driver),
  ViewConfigurationDao {
  override fun observeByReportId(reportId: String): Query<ViewConfigurationDb> {
    val mapper: (String, String, String?, String?, String?, Boolean?) -> ViewConfigurationDb =
      { reportId_, containerId, label, tooltip, renderCondition, visible ->
        ViewConfigurationDb(
          reportId = reportId_,
          containerId = containerId,
          label = label,
          tooltip = tooltip,
          renderCondition = renderCondition,
          visible = visible,
        )
      }
    // Cursor indexes follow the table's column order from SELECT *: reportId and containerId are
    // read with !!, and the remaining four columns may be null.
    return SelectByReportId(reportId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2),
        cursor.getString(3),
        cursor.getString(4),
        // visible is stored as 1 (true) or 0 (false)
        cursor.getLong(5)?.let { it == 1L },
      )
    }
  }

  override fun upsert(
    reportId: String,
    containerId: String,
    label: String?,
    tooltip: String?,
    renderCondition: String?,
    visible: Boolean?,
  ) {
    // INSERT OR REPLACE deletes any existing row the insert conflicts with on a unique constraint
    // and writes the new one, which makes this an upsert.
    driver.execute(-1980274245, """
        |INSERT OR REPLACE INTO ViewConfigurationDb (
        |    reportId,
        |    containerId,
        |    label,
        |    tooltip,
        |    renderCondition,
        |    visible
        |)VALUES(?,?,?,?,?,?)
        """.trimMargin(), 6) {
          bindString(1, reportId)
          bindString(2, containerId)
          bindString(3, label)
          bindString(4, tooltip)
          bindString(5, renderCondition)
          // A null visible binds SQL NULL, true binds 1 and false binds 0, matching the read in
          // observeByReportId.
          bindLong(6, visible
            ?.let { if (it) 1L else 0L })
        }
    // Runs after the write, so listening queries re-read rows that already include it.
    notifyQueries(-1980274245) {
      database.viewConfigurationQueries.listeners
    }
  }

  private inner class SelectByReportId<out T : Any>(
    private val reportId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(listeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1640960063, """
    |SELECT *
    |FROM ViewConfigurationDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): String = "ViewConfigurationDb.sq:selectByReportId"
  }

  /**
   * CopyOnWriteArrayList lets listeners be added or removed while notifyQueries iterates the list,
   * without a ConcurrentModificationException.
   */
  private val listeners: MutableList<Query<*>> = CopyOnWriteArrayList()
}
