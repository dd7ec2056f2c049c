package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ValuesForSelectionQueries : Transacter {
  /**
   * A null value is stored as SQL NULL, as rows read back allow.
   */
  fun insert(
    valueHash: Int?,
    reportId: String,
    containerId: String,
    displayText: String?,
    value: Any?,
  ): Unit

  fun selectByReportId(reportId: String): Query<ValuesForSelectionDb>
}
