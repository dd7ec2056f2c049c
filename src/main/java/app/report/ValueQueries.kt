/*
 * Reads, deletes and inserts value rows keyed by report id, so a caller can replace a report's
 * values by deleting and then inserting; selectDriveDurations reads across reports.
 */
package app.report

import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ValueQueries : Transacter {
  fun selectByReportId(reportId: String): Query<ValueWrapperDb>

  fun deleteByReportId(reportId: String): Unit

  /**
   * Reads the drive duration values of every report, not one.
   */
  fun selectDriveDurations(): Query<ValueWrapperDb>

  fun insert(
    reportId: String,
    path: String,
    hash: String,
    type: ValueType,
    valueHash: Int,
    value: Any?,
  ): Unit
}
