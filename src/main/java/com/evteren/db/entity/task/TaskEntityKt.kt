@file:JvmName("TaskEntityKt")

package com.evteren.db.entity.task

import app.address.TaskDb
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskState
import java.time.Duration
import java.time.ZonedDateTime

/**
 * The row holds the task's own columns; its device, events, history, files, items, state and
 * infos come from the other tables. estimatedDuration is stored in seconds.
 */
fun TaskDb.toEntity(
    device: DeviceEntity?,
    statusUpdates: List<TaskStatusUpdateEntity>,
    history: List<TaskHistoryEntity>,
    fileHeaders: List<FileHeaderEntity>,
    items: List<ItemEntity>,
    taskState: TaskState,
    taskInfos: List<TaskInfoEntity>,
): TaskEntity =
    TaskEntity(
        id = taskId,
        cni = cni,
        cne = cne ?: "",
        cneParent = cneParent ?: "",
        ticketId = ticketId,
        initialTicketCreation = initialTicketCreation ?: ZonedDateTime.now(),
        priority = priority ?: 4,
        vipStatus = vipStatus ?: false,
        escalated = escalated ?: false,
        issueDescription = issueDescription ?: "",
        shortDescription = shortDescription ?: "",
        planedBeginTime = plannedBeginTime ?: ZonedDateTime.now(),
        estimatedDuration = estimatedDuration?.let { Duration.ofSeconds(it) } ?: Duration.ZERO,
        device = device,
        statusUpdates = statusUpdates,
        history = history,
        fileHeaders = fileHeaders,
        items = items,
        state = taskState,
        lsdt = lastStatusDateTime,
        taskCategory = category,
        taskSubCategory = subCategory,
        signOffConfig = signOffConfig,
        taskInfos = taskInfos,
        zoneId = zoneId,
    )

/**
 * Device, children and state are not written here, so callers store them in their own tables.
 * Defaults added on reading become real values on the next save: a row with no priority reads as 4
 * and is written back as 4. Duration.seconds keeps whole seconds only, so 90.5 seconds is stored
 * as 90.
 */
fun TaskEntity.toDb(): TaskDb =
    TaskDb(
        taskId = id,
        cni = cni,
        ticketId = ticketId,
        initialTicketCreation = initialTicketCreation,
        priority = priority,
        vipStatus = vipStatus,
        escalated = escalated,
        issueDescription = issueDescription,
        plannedBeginTime = planedBeginTime,
        estimatedDuration = estimatedDuration.seconds,
        lastStatusDateTime = lsdt,
        category = taskCategory,
        subCategory = taskSubCategory,
        signOffConfig = signOffConfig,
        cne = cne,
        shortDescription = shortDescription,
        zoneId = zoneId,
        cneParent = cneParent,
    )

/**
 * Each child list is mapped element by element in order, and a null device stays null; state,
 * zoneId and the scalar fields pass through unchanged.
 */
fun TaskEntity.toDomain(): Task =
    Task(
        id = id,
        cni = cni,
        cne = cne,
        cneParent = cneParent,
        ticketId = ticketId,
        initialTicketCreation = initialTicketCreation,
        priority = priority,
        vipStatus = vipStatus,
        escalated = escalated,
        issueDescription = issueDescription,
        shortDescription = shortDescription,
        planedBeginTime = planedBeginTime,
        estimatedDuration = estimatedDuration,
        device = device?.toDomain(),
        history = history.map { it.toDomain() },
        fileHeaders = fileHeaders.map { it.toDomain() },
        items = items.map { it.toDomain() },
        state = state,
        lsdt = lsdt,
        category = taskCategory,
        subCategory = taskSubCategory,
        signOffConfig = signOffConfig,
        statusUpdates = statusUpdates.map { it.toDomain() },
        taskInfos = taskInfos.map { it.toDomain() },
        zoneId = zoneId,
    )

fun Task.toEntity(): TaskEntity =
    TaskEntity(
        id = id,
        cni = cni,
        cne = cne,
        cneParent = cneParent,
        ticketId = ticketId,
        initialTicketCreation = initialTicketCreation,
        priority = priority,
        vipStatus = vipStatus,
        escalated = escalated,
        issueDescription = issueDescription,
        shortDescription = shortDescription,
        planedBeginTime = planedBeginTime,
        estimatedDuration = estimatedDuration,
        device = device?.toEntity(),
        statusUpdates = statusUpdates.map { it.toEntity() },
        history = history.map { it.toEntity() },
        fileHeaders = fileHeaders.map { it.toEntity() },
        items = items.map { it.toEntity() },
        state = state,
        lsdt = lsdt,
        taskCategory = category,
        taskSubCategory = subCategory,
        signOffConfig = signOffConfig,
        taskInfos = taskInfos.map { it.toEntity() },
        zoneId = zoneId,
    )
