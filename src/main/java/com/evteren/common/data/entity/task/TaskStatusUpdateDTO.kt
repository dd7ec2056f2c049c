/*
 * Records a task's move from one state to another at an instant, with optional coordinates.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

import com.evteren.commonDomain.entity.task.TaskState

import java.time.Instant

@JsonClass(generateAdapter = true)
data class TaskStatusUpdateDTO(
	val timestamp: Instant,
	val fromType: TaskState,
	val toType: TaskState,
	val longitude: Double?,
	val latitude: Double?
)
