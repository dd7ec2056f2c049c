/*
 * Reads the validation rules of one report and inserts one rule.
 */
package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ValidationRuleQueries : Transacter {
  fun selectByReportId(reportId: String): Query<ValidationRuleDb>

  fun insert(
    reportId: String,
    containerId: String,
    condition: String,
    errorText: String,
  ): Unit
}
