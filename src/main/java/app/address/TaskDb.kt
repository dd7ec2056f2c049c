/*
 * Holds one task row, which TaskDao inserts and returns from its selects, with nullable fields for
 * optional columns and a multi-line toString. The nested Adapter bundles one ColumnAdapter per
 * UUID, ZonedDateTime or SignOffConfig field, each converting that field to and from a String
 * column, so queries built with it can map rows to TaskDb.
 */
package app.address

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.squareup.sqldelight.ColumnAdapter
import java.time.ZonedDateTime
import java.util.UUID

data class TaskDb(
    val taskId: UUID,
    val cni: Long,
    val ticketId: Long,
    val initialTicketCreation: ZonedDateTime?,
    val priority: Int?,
    val vipStatus: Boolean?,
    val escalated: Boolean?,
    val issueDescription: String?,
    val plannedBeginTime: ZonedDateTime?,
    val estimatedDuration: Long?,
    val lastStatusDateTime: ZonedDateTime?,
    val category: String?,
    val subCategory: String?,
    val signOffConfig: SignOffConfig,
    val cne: String?,
    val shortDescription: String?,
    val zoneId: String,
    val cneParent: String?
) {
    /**
     * trimMargin strips everything up to each leading |, so each field prints on its own line,
     * indented two spaces; the labels for plannedBeginTime and lastStatusDateTime appear as
     * planedBeginTime and lsdt.
     */
    override fun toString(): String = """
      |TaskDB [
      |  taskId: $taskId
      |  cni: $cni
      |  ticketId: $ticketId
      |  initialTicketCreation: $initialTicketCreation
      |  priority: $priority
      |  vipStatus: $vipStatus
      |  escalated: $escalated
      |  issueDescription: $issueDescription
      |  planedBeginTime: $plannedBeginTime
      |  estimatedDuration: $estimatedDuration
      |  lsdt: $lastStatusDateTime
      |  category: $category
      |  subCategory: $subCategory
      |  signOffConfig: $signOffConfig
      |  cne: $cne
      |  shortDescription: $shortDescription
      |  zoneId: $zoneId
      |  cneParent: $cneParent
      |]
      """.trimMargin()

    /**
     * Each of the three ZonedDateTime fields gets its own adapter rather than a shared one, so
     * each column can be converted differently.
     */
    class Adapter(
        val taskIdAdapter: ColumnAdapter<UUID, String>,
        val initialTicketCreationAdapter: ColumnAdapter<ZonedDateTime, String>,
        val plannedBeginTimeAdapter: ColumnAdapter<ZonedDateTime, String>,
        val lastStatusDateTimeAdapter: ColumnAdapter<ZonedDateTime, String>,
        val signOffConfigAdapter: ColumnAdapter<SignOffConfig, String>
    )
}
