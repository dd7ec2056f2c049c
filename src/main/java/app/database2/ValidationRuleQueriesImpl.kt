/*
 * Reads and writes validation rules stored per report in ValidationRuleDb. selectByReportId
 * returns a ValidationRuleQuery: its execute runs the SELECT with the report id bound, and its
 * mapper turns each cursor row into a ValidationRuleDb. insert binds four strings and writes or
 * replaces the row. It then notifies the queries registered in the database's
 * validationRuleQueries list, so their observers can re-run.
 */
package app.database2

import app.report.ValidationRuleDb
import app.report.ValidationRuleQueries

class ValidationRuleQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), ValidationRuleQueries {
  /**
   * Handed to each ValidationRuleQuery through its constructor and read by notifyQueries after
   * insert; the copy-on-write list lets that iteration run while listeners are added or removed.
   */
  internal val queries: MutableList<com.squareup.sqldelight.Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  override fun selectByReportId(reportId: kotlin.String): com.squareup.sqldelight.Query<ValidationRuleDb> {
    val mapper = { reportId_: kotlin.String, containerId: kotlin.String, condition: kotlin.String, errorText: kotlin.String ->
      ValidationRuleDb(
        reportId_,
        containerId,
        condition,
        errorText
      )
    }
    // Columns are read by position, so the table's column order must stay reportId, containerId,
    // condition, errorText; a NULL in any of them makes the matching !! throw.
    return ValidationRuleQuery(reportId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3)!!
      )
    }
  }

  override fun insert(
    reportId: kotlin.String,
    containerId: kotlin.String,
    condition: kotlin.String,
    errorText: kotlin.String
  ): kotlin.Unit {
    driver.execute(-1643008457, """
    |INSERT OR REPLACE INTO ValidationRuleDb (
    |    reportId,
    |    containerId,
    |    condition,
    |    errorText
    |)VALUES(?,?,?,?)
    """.trimMargin(), 4) {
      bindString(1, reportId)
      bindString(2, containerId)
      bindString(3, condition)
      bindString(4, errorText)
    }
    notifyQueries(-1643008457) {
      database.validationRuleQueries.queries
    }
  }

  private inner class ValidationRuleQuery<out T : kotlin.Any>(
    public val reportId: kotlin.String,
    mapper: (com.squareup.sqldelight.db.SqlCursor) -> T
  ) : com.squareup.sqldelight.Query<T>(queries, mapper) {
    override fun execute(): com.squareup.sqldelight.db.SqlCursor = driver.executeQuery(-788702397, """
    |SELECT *
    |FROM ValidationRuleDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): kotlin.String = "ValidationRuleDb.sq:selectByReportId"
  }
}
