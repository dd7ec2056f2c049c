/*
 * Reads and writes ReportDb rows through the SQL driver. insert writes a reportId row and then
 * notifies every query registered in the database's reportQueries list, so an observed ReportQuery
 * from getReportById re-runs after each insert.
 */
package app.database2

import app.report.ReportQueries

internal class ReportQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), ReportQueries {
  internal val queries: MutableList<com.squareup.sqldelight.Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  /**
   * Only column 0 of the SELECT * row is mapped, and the !! throws if that column holds NULL.
   */
  override fun getReportById(reportId: kotlin.String): com.squareup.sqldelight.Query<kotlin.String> = ReportQuery(reportId) { cursor ->
    cursor.getString(0)!!
  }

  override fun insert(reportId: kotlin.String): kotlin.Unit {
    driver.execute(1020756344, """
    |INSERT OR REPLACE INTO ReportDb (
    |    reportId
    |)VALUES(?)
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }
    notifyQueries(1020756344) {
      database.reportQueries.queries
    }
  }

  private inner class ReportQuery<out T : kotlin.Any>(
    public val reportId: kotlin.String,
    mapper: (com.squareup.sqldelight.db.SqlCursor) -> T
  ) : com.squareup.sqldelight.Query<T>(queries, mapper) {
    override fun execute(): com.squareup.sqldelight.db.SqlCursor = driver.executeQuery(1577228284, """
    |SELECT *
    |FROM ReportDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): kotlin.String = "ReportDb.sq:getReportById"
  }
}
