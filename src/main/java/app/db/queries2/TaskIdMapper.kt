/*
 * Builds a TaskDb from eighteen decoded values by passing each one straight to the TaskDb
 * constructor in order. Its signature matches the mapper type TaskCursorMapper takes, and its body
 * is the same as TaskMapper's.
 */
package app.db.queries2

import app.address.TaskDb
import com.evteren.commonDomain.entity.task.SignOffConfig
import java.time.ZonedDateTime
import java.util.UUID

internal class TaskIdMapper : Function18<UUID, Long, Long, ZonedDateTime?, Int?, Boolean?, Boolean?, String?, ZonedDateTime?, Long?, ZonedDateTime?, String?, String?, SignOffConfig, String?, String?, String, String?, TaskDb> {
  /**
   * Nothing is decoded or checked here, so the caller must supply typed values in the column order
   * TaskCursorMapper reads.
   */
  override fun invoke(
    taskId: UUID,
    cni: Long,
    ticketId: Long,
    initialTicketCreation: ZonedDateTime?,
    priority: Int?,
    vipStatus: Boolean?,
    escalated: Boolean?,
    issueDescription: String?,
    plannedBeginTime: ZonedDateTime?,
    estimatedDuration: Long?,
    lastStatusDateTime: ZonedDateTime?,
    category: String?,
    subCategory: String?,
    signOffConfig: SignOffConfig,
    cne: String?,
    shortDescription: String?,
    zoneId: String,
    cneParent: String?,
  ): TaskDb = TaskDb(
    taskId,
    cni,
    ticketId,
    initialTicketCreation,
    priority,
    vipStatus,
    escalated,
    issueDescription,
    plannedBeginTime,
    estimatedDuration,
    lastStatusDateTime,
    category,
    subCategory,
    signOffConfig,
    cne,
    shortDescription,
    zoneId,
    cneParent,
  )
}
