/*
 * Reads and writes ElementDb rows for one report. selectByReportId wraps a SELECT in a Query that
 * uses ElementCursorMapper, and insert binds ten values through ElementInsertBinder, then notifies
 * the queries kept in the selectByReportId list. Both paths share the driver and the element
 * adapters held by database, which convert type, inputs and outputs to and from their stored
 * forms.
 */
package app.database2

import app.report.ElementDb
import app.report.ElementQueries
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.TicketProperty
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.concurrent.CopyOnWriteArrayList

class ElementQueriesImpl(
  val database: ReportDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ElementQueries {
  // Live queries on ElementDb that are notified after a write.
  val selectByReportId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Returns a Query without running SQL; rows are fetched each time the query executes, and the
   * lambda only passes the ten decoded columns to the ElementDb constructor in the same order.
   */
  public override fun selectByReportId(reportId: String): Query<ElementDb> {
    return SelectByReportId(reportId, ElementCursorMapper({ reportId_, containerId, idForAdditionals,
        parentId, localPosition, depth, type, required, inputs, outputs ->
      ElementDb(
        reportId_,
        containerId,
        idForAdditionals,
        parentId,
        localPosition,
        depth,
        type,
        required,
        inputs,
        outputs
      )
    }, this))
  }

  public override fun insert(
    reportId: String,
    containerId: String,
    idForAdditionals: String,
    parentId: String,
    localPosition: Int,
    depth: Int,
    type: ElementType,
    required: Boolean?,
    inputs: List<TicketProperty>?,
    outputs: List<TicketProperty>?,
  ) {
    // INSERT OR REPLACE keys on (reportId, containerId), so inserting the same pair twice leaves
    // one row holding the second call's values. The same integer identifier is passed here and to
    // notifyQueries.
    driver.execute(943249904, """
        |INSERT OR REPLACE INTO ElementDb (
        |    reportId,
        |    containerId,
        |    idForAdditionals,
        |    parentId,
        |    localPosition,
        |    depth,
        |    type,
        |    required,
        |    inputs,
        |    outputs
        |)VALUES(?,?,?,?,?,?,?,?,?,?)
        """.trimMargin(), 10, ElementInsertBinder(reportId, containerId, idForAdditionals, parentId,
        localPosition, depth, type, required, inputs, outputs, this))
    // The list is reached through database, so the listeners notified are those of whatever
    // instance database.elementQueries holds, which ReportDatabaseImpl sets to the object it built
    // with itself.
    notifyQueries(943249904) { database.elementQueries.selectByReportId }
  }

  /**
   * Handing the selectByReportId list to Query is what links this query to the notification sent
   * by insert.
   */
  private inner class SelectByReportId<out T : Any>(
    public val reportId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByReportId, mapper) {
    override fun execute(): SqlCursor {
      return driver.executeQuery(2075895466, """
          |SELECT *
          |FROM ElementDb
          |WHERE reportId = ?
          """.trimMargin(), 1) {
        bindString(1, reportId)
      }
    }

    override fun toString(): String = "ElementDb.sq:selectByReportId"
  }

  private class ElementInsertBinder(
    private val reportId: String,
    private val containerId: String,
    private val idForAdditionals: String,
    private val parentId: String,
    private val localPosition: Int,
    private val depth: Int,
    private val type: ElementType,
    private val required: Boolean?,
    private val inputs: List<TicketProperty>?,
    private val outputs: List<TicketProperty>?,
    private val queries: ElementQueriesImpl,
  ) : (SqlPreparedStatement) -> Unit {
    /**
     * Indices 1 to 10 follow the column order of the INSERT; the Int fields widen to Long, and
     * inputs and outputs bind NULL when the list is null instead of being encoded.
     */
    override fun invoke(preparedStatement: SqlPreparedStatement) {
      preparedStatement.bindString(1, reportId)
      preparedStatement.bindString(2, containerId)
      preparedStatement.bindString(3, idForAdditionals)
      preparedStatement.bindString(4, parentId)
      preparedStatement.bindLong(5, localPosition.toLong())
      preparedStatement.bindLong(6, depth.toLong())
      preparedStatement.bindString(7, queries.database.elementAdapter.typeAdapter.encode(type))
      // Nullable boolean is stored as 1/0, or NULL when absent.
      preparedStatement.bindLong(8, required?.let { if (it) 1L else 0L })
      preparedStatement.bindBytes(9, inputs?.let(queries.database.elementAdapter.inputsAdapter::encode))
      preparedStatement.bindBytes(10, outputs?.let(queries.database.elementAdapter.outputsAdapter::encode))
    }
  }
}
