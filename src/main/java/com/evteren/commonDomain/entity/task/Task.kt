/*
 * Immutable record of one task: its own UUID, the numeric ticket it belongs to, scheduling,
 * device, history, attachment headers, items, state and sign-off settings.
 */
package com.evteren.commonDomain.entity.task

import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Equality and hashCode cover every constructor property, including the lists. Two tasks with the
 * same id but different state or history are therefore not equal. Device, lsdt, category and
 * subCategory may be null.
 */
data class Task(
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
    val device: Device?,
    val history: List<TaskHistory>,
    val fileHeaders: List<FileHeader>,
    val items: List<Item>,
    val state: TaskState,
    val lsdt: ZonedDateTime?,
    val category: String?,
    val subCategory: String?,
    val signOffConfig: SignOffConfig,
    val statusUpdates: List<TaskStatusUpdate>,
    val taskInfos: List<TaskInfo>,
    val zoneId: String
)
