/*
 * Report access keyed by Long ticket id; only fetchWorkNote and deleteReport suspend and return
 * Result.
 */
package app.core.port

import app.common.Result

interface ReportRepository {
    fun hasReport(ticketId: Long): Boolean
    fun getReportInfo(ticketId: Long): ReportInfo?
    fun getReportNote(ticketId: Long): String?
    suspend fun fetchWorkNote(ticketId: Long): Result<String?>
    suspend fun deleteReport(ticketId: Long): Result<Unit>
}
