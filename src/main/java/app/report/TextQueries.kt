package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TextQueries : Transacter {
  fun selectTextByReportId(reportId: String): Query<String>

  /**
   * Removes rows for this report only; selecting its text afterwards yields an empty result.
   */
  fun deleteByReportId(reportId: String): Unit
}
