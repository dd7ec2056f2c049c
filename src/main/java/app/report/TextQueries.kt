package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TextQueries : Transacter {
  /**
   * The id of the stored report header, if there is one.
   */
  fun getReportById(reportId: String): Query<String>

  fun insert(reportId: String): Unit
}
