package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface GroupQueries : Transacter {
  fun selectByReportId(reportId: String): Query<GroupDb>

  /**
   * A null parentId marks a top-level group, as in the field read back.
   */
  fun insert(
    reportId: String,
    containerId: String,
    idForAdditionals: String,
    parentId: String?,
    localPosition: Int,
    depth: Int,
    isCopy: Boolean,
  ): Unit
}
