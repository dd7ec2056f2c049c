/*
 * Carries report values that are already JSON. getPayload returns valuesJson unchanged and ignores
 * the parser, and the REPORT item posts to a path built from the numeric ticketId.
 */
package app.sync.report

import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.SyncPayloadParser
import com.evteren.commonDomain.entity.SynchronizationType

data class SyncReportValues(
    val valuesJson: String,
    val ticketId: Long,
) : JsonSynchronizable {
    override fun getPayload(parser: SyncPayloadParser): String = valuesJson
    override val postEndpoint: String get() = "mobile-task-gsl/appointments/ticket/$ticketId/reporting"
    override val type: SynchronizationType get() = SynchronizationType.REPORT
}
