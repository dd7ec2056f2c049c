package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ValuesForSelectionQueries : Transacter {
  /**
   * value must be non-null on insert even though rows read back allow null.
   */
  fun insert(
    valueHash: Int?,
    reportId: String,
    containerId: String,
    displayText: String?,
    value: Any,
  ): Unit

  fun selectByReportId(reportId: String): Query<ValuesForSelectionDb>
}
