/*
 * Persistence record of a task, holding its ticket data, schedule, optional device, nested status,
 * history, file and item records, plus domain state and sign-off settings.
 */
package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.TaskState
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

data class TaskEntity(
    val id: UUID,
    val cni: Long,
    val cne: String,
    val cneParent: String,
    val ticketId: Long,
    val initialTicketCreation: ZonedDateTime,
    val priority: Int,
    val vipStatus: Boolean,
    val escalated: Boolean,
    val issueDescription: String,
    val shortDescription: String,
    val planedBeginTime: ZonedDateTime,
    val estimatedDuration: Duration,
    val device: DeviceEntity?,
    val statusUpdates: List<TaskStatusUpdateEntity>,
    val history: List<TaskHistoryEntity>,
    val fileHeaders: List<FileHeaderEntity>,
    val items: List<ItemEntity>,
    val state: TaskState,
    val lsdt: ZonedDateTime?,
    val taskCategory: String?,
    val taskSubCategory: String?,
    val signOffConfig: SignOffConfig,
    val taskInfos: List<TaskInfoEntity>,
    val zoneId: String
) {
    // Equality and hashing rely on cni alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals a TaskEntity, which
        // keeps equality symmetric.
        if (other?.javaClass != javaClass) return false

        // Two tasks with the same cni but a different id or state count as equal, so a set keeps
        // only one of them.
        return cni == (other as? TaskEntity)?.cni
    }

    override fun hashCode(): Int {
        // Hashing only cni keeps this in step with equals.
        return cni.hashCode()
    }
}
