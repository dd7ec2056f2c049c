package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.TaskState
import java.time.ZonedDateTime

/**
 * One task state transition, recording when and where it happened.
 */
data class TaskStatusUpdateEntity(
    val timestamp: ZonedDateTime,
    val fromState: TaskState,
    val toState: TaskState,
    val location: LatLng,
)
