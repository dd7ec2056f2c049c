package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CreationConfigurationQueries : Transacter {
  /**
   * destination must be non-null here, although rows read back expose it as nullable.
   */
  fun insert(
    reportId: String,
    containerId: String,
    destination: String,
    indeks: Int?,
    duplicatable: Boolean,
  ): Unit

  fun selectByReportId(reportId: String): Query<CreationConfigurationDb>
}
