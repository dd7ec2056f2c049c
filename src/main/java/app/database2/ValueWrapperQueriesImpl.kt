/*
 * Stores report values in ValueWrapperDb. On write, the database's valueWrapperAdapter converts
 * the ValueType to a string and the value object to bytes; on read it converts them back. There
 * are two kinds of observable query. Per-report ones come from selectByReportId and are kept in
 * queries; fixed-path ones come from selectDriveDurations and are kept in driveDurationQueries.
 * Both insert and deleteByReportId notify the union of the two lists, so a listener on either kind
 * re-runs after any change.
 */
package app.database2

import app.report.ValueQueries
import app.report.ValueWrapperDb
import com.evteren.reporting.editor.entity.ValueType

internal class ValueWrapperQueriesImpl(
  private val database: ReportDatabaseImpl,
  private val driver: com.squareup.sqldelight.db.SqlDriver
) : com.squareup.sqldelight.TransacterImpl(driver), ValueQueries {
  internal val queries: MutableList<com.squareup.sqldelight.Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  /**
   * A separate listener list for selectDriveDurations queries; every write in this class notifies
   * it alongside queries.
   */
  internal val driveDurationQueries: MutableList<com.squareup.sqldelight.Query<*>> = java.util.concurrent.CopyOnWriteArrayList()

  override fun selectByReportId(reportId: kotlin.String): com.squareup.sqldelight.Query<ValueWrapperDb> {
    val mapper = { reportId_: kotlin.String, path: kotlin.String, hash: kotlin.String, type: ValueType, valueHash: kotlin.Int, value_: kotlin.Any? ->
      ValueWrapperDb(
        reportId_,
        path,
        hash,
        type,
        valueHash,
        value_
      )
    }
    // Column 4 is stored as an SQL integer and narrowed with toInt; insert writes an Int widened
    // to Long, so values round-trip unchanged. A NULL value column stays null and never reaches
    // the decoder.
    return ValueWrapperQuery(reportId) { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        database.valueWrapperAdapter.typeAdapter.decode(cursor.getString(3)!!),
        cursor.getLong(4)!!.toInt(),
        cursor.getBytes(5)?.let { database.valueWrapperAdapter.valueAdapter.decode(it) }
      )
    }
  }

  override fun selectDriveDurations(): com.squareup.sqldelight.Query<ValueWrapperDb> {
    val mapper = { reportId: kotlin.String, path: kotlin.String, hash: kotlin.String, type: ValueType, valueHash: kotlin.Int, value_: kotlin.Any? ->
      ValueWrapperDb(
        reportId,
        path,
        hash,
        type,
        valueHash,
        value_
      )
    }
    // Takes no parameters and returns every row, from any report, whose path equals the fixed
    // string in the WHERE clause, decoded the same way as selectByReportId.
    return com.squareup.sqldelight.Query(1704934751, driveDurationQueries, driver, "ValueWrapperDb.sq",
        "selectDriveDurations",
        "SELECT * FROM ValueWrapperDb\nWHERE path = \"ticket.interventions[last].reporting.durations[constant.enumeration=='DRIVE'].duration\"") {
        cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getString(1)!!,
        cursor.getString(2)!!,
        database.valueWrapperAdapter.typeAdapter.decode(cursor.getString(3)!!),
        cursor.getLong(4)!!.toInt(),
        cursor.getBytes(5)?.let { database.valueWrapperAdapter.valueAdapter.decode(it) }
      )
    }
  }

  override fun deleteByReportId(reportId: kotlin.String): kotlin.Unit {
    driver.execute(2128216024, """
    |DELETE
    |FROM ValueWrapperDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }
    notifyQueries(2128216024) {
      // Deleting a report can remove rows seen by both query kinds, so the two lists are joined
      // before notifying.
      database.valueWrapperQueries.queries + database.valueWrapperQueries.driveDurationQueries
    }
  }

  override fun insert(
    reportId: kotlin.String,
    path: kotlin.String,
    hash: kotlin.String,
    type: ValueType,
    valueHash: kotlin.Int,
    value_: kotlin.Any?
  ): kotlin.Unit {
    // INSERT OR REPLACE means a row that clashes on a uniqueness constraint replaces the old one
    // instead of failing.
    driver.execute(506457482, """
    |INSERT OR REPLACE INTO ValueWrapperDb (
    |    reportId,
    |    path,
    |    hash,
    |    type,
    |    valueHash,
    |    value
    |)VALUES(?,?,?,?,?,?)
    """.trimMargin(), 6) {
      bindString(1, reportId)
      bindString(2, path)
      bindString(3, hash)
      bindString(4, database.valueWrapperAdapter.typeAdapter.encode(type))
      bindLong(5, valueHash.toLong())
      // A null value is bound as SQL NULL and is never passed to the encoder.
      bindBytes(6, value_?.let { database.valueWrapperAdapter.valueAdapter.encode(it) })
    }
    notifyQueries(506457482) {
      database.valueWrapperQueries.queries + database.valueWrapperQueries.driveDurationQueries
    }
  }

  private inner class ValueWrapperQuery<out T : kotlin.Any>(
    public val reportId: kotlin.String,
    mapper: (com.squareup.sqldelight.db.SqlCursor) -> T
  ) : com.squareup.sqldelight.Query<T>(queries, mapper) {
    override fun execute(): com.squareup.sqldelight.db.SqlCursor = driver.executeQuery(1420232272, """
    |SELECT *
    |FROM ValueWrapperDb
    |WHERE reportId = ?
    """.trimMargin(), 1) {
      bindString(1, reportId)
    }

    override fun toString(): kotlin.String = "ValueWrapperDb.sq:selectByReportId"
  }
}
