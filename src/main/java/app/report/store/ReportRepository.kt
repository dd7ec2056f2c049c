/*
 * Defines report storage: checking whether a report exists, loading a whole report or only its
 * values, saving with optional overwrite, and replacing values.
 */
package app.report.store

import com.evteren.reporting.editor.entity.Report
import com.evteren.reporting.editor.entity.ValueWrapper

interface ReportRepository {
    fun loadValues(reportId: String): Map<String, ValueWrapper>
    fun loadReport(reportId: String): Report?
    fun saveReport(report: Report, overwrite: Boolean)
    fun hasReport(reportId: String): Boolean
    fun replaceValues(
        reportId: String,
        values: Map<String, ValueWrapper>,
        clearExisting: Boolean
    )
}
