/*
 * Reads the default-value rows of one report as a query and inserts one row with the same fields
 * that DefaultValueDb reads back.
 */
package app.report

import com.evteren.reporting.editor.entity.ValueType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface DefaultValueQueries : Transacter {
  fun selectByReportId(reportId: String): Query<DefaultValueDb>

  fun insert(
    reportId: String,
    creationConfiguration: String,
    path: String,
    hash: String,
    type: ValueType,
    valueHash: Int,
    value: Any?,
  ): Unit
}
