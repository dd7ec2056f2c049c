/*
 * Reads and writes GroupDb rows for one report in the same way as the element queries but without
 * adapters, since every column is plain text, integer or boolean. insert binds seven values,
 * replacing any row with the same (reportId, containerId), and then notifies the queries kept in
 * selectByReportId, which SelectByReportId is linked to through its Query base.
 */
package app.database2

import app.report.GroupDb
import app.report.GroupQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement
import java.util.concurrent.CopyOnWriteArrayList

class GroupQueriesImpl(
  val database: ReportDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GroupQueries {
  // Live queries on GroupDb that are notified after a write.
  val selectByReportId: MutableList<Query<*>> = CopyOnWriteArrayList()

  public override fun selectByReportId(reportId: String): Query<GroupDb> {
    return SelectByReportId(reportId, GroupCursorMapper { reportId_, containerId, idForAdditionals, parentId,
        localPosition, depth, isCopy ->
      GroupDb(
        reportId_,
        containerId,
        idForAdditionals,
        parentId,
        localPosition,
        depth,
        isCopy
      )
    })
  }

  public override fun insert(
    reportId: String,
    containerId: String,
    idForAdditionals: String,
    parentId: String?,
    localPosition: Int,
    depth: Int,
    isCopy: Boolean,
  ) {
    driver.execute(902924877, """
        |INSERT OR REPLACE INTO GroupDb (
        |    reportId,
        |    containerId,
        |    idForAdditionals,
        |    parentId,
        |    localPosition,
        |    depth,
        |    isCopy
        |)VALUES(?,?,?,?,?,?,?)
        """.trimMargin(), 7, GroupInsertBinder(reportId, containerId, idForAdditionals, parentId,
        localPosition, depth, isCopy))
    // notifyQueries reaches the list through database.groupQueries, so the listeners notified are
    // those of the instance the database holds.
    notifyQueries(902924877) { database.groupQueries.selectByReportId }
  }

  private inner class SelectByReportId<out T : Any>(
    public val reportId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByReportId, mapper) {
    /**
     * Runs a fresh query with reportId bound to the single parameter every time the Query
     * executes, so the result reflects the latest inserts.
     */
    override fun execute(): SqlCursor {
      return driver.executeQuery(825819629, """
          |SELECT *
          |FROM GroupDb
          |WHERE reportId = ?
          """.trimMargin(), 1) {
        bindString(1, reportId)
      }
    }

    override fun toString(): String = "GroupDb.sq:selectByReportId"
  }

  private class GroupInsertBinder(
    private val reportId: String,
    private val containerId: String,
    private val idForAdditionals: String,
    private val parentId: String?,
    private val localPosition: Int,
    private val depth: Int,
    private val isCopy: Boolean,
  ) : (SqlPreparedStatement) -> Unit {
    override fun invoke(preparedStatement: SqlPreparedStatement) {
      preparedStatement.bindString(1, reportId)
      preparedStatement.bindString(2, containerId)
      preparedStatement.bindString(3, idForAdditionals)
      // parentId is the one nullable input; a null binds SQL NULL, which the mapper hands back as
      // null.
      preparedStatement.bindString(4, parentId)
      preparedStatement.bindLong(5, localPosition.toLong())
      preparedStatement.bindLong(6, depth.toLong())
      // Stored as 1 or 0; the mapper reads 1 back as true.
      preparedStatement.bindLong(7, if (isCopy) 1L else 0L)
    }
  }
}
