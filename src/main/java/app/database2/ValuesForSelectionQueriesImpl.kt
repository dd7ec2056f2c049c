/*
 * Saves and loads ValuesForSelectionDb rows for a report. insert binds the optional hash, display
 * text and value, encoding the value to bytes with the database's valuesForSelectionAdapter. It
 * then notifies the queries in the database's valuesForSelectionQueries list. selectByReportId
 * returns a ValuesForSelectionQuery that runs the SELECT for one report and decodes each row back.
 */
package app.database2

import app.report.ValuesForSelectionDb
import app.report.ValuesForSelectionQueries

class ValuesForSelectionQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), ValuesForSelectionQueries {
  internal val queries: MutableList<com.squareup.sqldelight.Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  override fun insert(
    valueHash: kotlin.Int?,
    reportId: kotlin.String,
    containerId: kotlin.String,
    displayText: kotlin.String?,
    value_: kotlin.Any?
  ): kotlin.Unit {
    driver.execute(1442176583, """
    |INSERT OR REPLACE INTO ValuesForSelectionDb (
    |    valueHash,
    |    reportId,
    |    containerId,
    |    displayText,
    |    value
    |)VALUES(?,?,?,?,?)
    """.trimMargin(), 5) {
      // valueHash and displayText may be null and are then bound as SQL NULL; a non-null Int hash
      // is widened to Long for binding.
      bindLong(1, valueHash?.toLong())
      bindString(2, reportId)
      bindString(3, containerId)
      bindString(4, displayText)
      bindBytes(5, value_?.let { database.valuesForSelectionAdapter.valueAdapter.encode(it) })
    }
    notifyQueries(1442176583) {
      database.valuesForSelectionQueries.queries
    }
  }

  override fun selectByReportId(reportId: kotlin.String): com.squareup.sqldelight.Query<ValuesForSelectionDb> {
    val mapper = { valueHash: kotlin.Int?, reportId_: kotlin.String, containerId: kotlin.String, displayText: kotlin.String?, value_: kotlin.Any? ->
      ValuesForSelectionDb(
        valueHash,
        reportId_,
        containerId,
        displayText,
        value_
      )
    }
    // valueHash, displayText and value are read without !!, so a NULL comes back as null; reportId
    // and containerId must be non-null, or their !! throws.
    return ValuesForSelectionQuery(reportId) { cursor ->
      mapper(
        cursor.getLong(0)?.toInt(),
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        cursor.getString(3),
        cursor.getBytes(4)?.let { database.valuesForSelectionAdapter.valueAdapter.decode(it) }
      )
    }
  }

  private inner class ValuesForSelectionQuery<out T : kotlin.Any>(
    public val reportId: kotlin.String,
    mapper: (com.squareup.sqldelight.db.SqlCursor) -> T
  ) : com.squareup.sqldelight.Query<T>(queries, mapper) {
    override fun execute(): com.squareup.sqldelight.db.SqlCursor = driver.executeQuery(362753331, """
    |SELECT *
    |FROM ValuesForSelectionDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): kotlin.String = "ValuesForSelectionDb.sq:selectByReportId"
  }
}
