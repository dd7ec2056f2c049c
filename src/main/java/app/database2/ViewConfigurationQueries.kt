package app.database2

import app.report.ViewConfigurationDao
import app.report.ViewConfigurationDb
import java.util.concurrent.CopyOnWriteArrayList

class ViewConfigurationQueries(
  val database: ReportDatabaseImpl,
  val driver: b.k.b.j.c,
) : b.k.b.f(driver),
  ViewConfigurationDao {
  override fun observeByReportId(reportId: String): b.k.b.b_2<ViewConfigurationDb> {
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
    // Columns 0 and 1 are read with !!, so a null reportId or containerId throws
    // NullPointerException instead of producing a row.
    return SelectByReportId(reportId) { cursor ->
      mapper(
        cursor.e(0)!!,
        cursor.e(1)!!,
        cursor.e(2),
        cursor.e(3),
        cursor.e(4),
        // visible is stored as 1 (true) or 0 (false)
        cursor.X(5)?.let { it == 1L },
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
    // INSERT OR REPLACE replaces a row that conflicts on a unique key instead of failing, so
    // repeated upserts never raise a constraint error.
    driver.H(-1980274245, """
        |INSERT OR REPLACE INTO ViewConfigurationDb (
        |    reportId,
        |    containerId,
        |    label,
        |    tooltip,
        |    renderCondition,
        |    visible
        |)VALUES(?,?,?,?,?,?)
        """.trimMargin(), 6) {
          b(1, reportId)
          b(2, containerId)
          b(3, label)
          b(4, tooltip)
          b(5, renderCondition)
          // Null stays null; otherwise true is stored as 1 and false as 0, matching the read in
          // observeByReportId.
          e(6, visible
            ?.let { if (it) 1L else 0L })
        }
    // The same identifier as the insert, with the listener list every SelectByReportId is built
    // with.
    t1(-1980274245) {
      database.viewConfigurationQueries.listeners
    }
  }

  private inner class SelectByReportId<out T : Any>(
    private val reportId: String,
    mapper: (b.k.b.j.b_2) -> T,
  ) : b.k.b.b_2<T>(listeners, mapper) {
    override fun a(): b.k.b.j.b_2 = driver.v(1640960063, """
    |SELECT *
    |FROM ViewConfigurationDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      b(1, reportId)
    }

    override fun toString(): String = "ViewConfigurationDb.sq:selectByReportId"
  }

  /**
   * A CopyOnWriteArrayList lets the list be iterated while other threads add or remove entries.
   */
  private val listeners: MutableList<b.k.b.b_2<*>> = CopyOnWriteArrayList()
}
