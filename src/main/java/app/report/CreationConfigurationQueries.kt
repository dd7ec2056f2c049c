package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CreationConfigurationQueries : Transacter {
  /**
   * destination may be null, as in the rows read back.
   */
  fun insert(
    reportId: String,
    containerId: String,
    destination: String?,
    indeks: Int?,
    duplicatable: Boolean,
  ): Unit

  fun selectByReportId(reportId: String): Query<CreationConfigurationDb>
}
