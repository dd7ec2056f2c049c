/*
 * Records one task state transition with its time and location, and classifies it by its from and
 * to states.
 */
package com.evteren.commonDomain.entity.task

import com.evteren.commonDomain.entity.LatLng
import java.time.ZonedDateTime

data class TaskStatusUpdate(
    val timestamp: ZonedDateTime,
    val fromState: TaskState,
    val toState: TaskState,
    val location: LatLng,
) {
    fun isPausingUpdate() = fromState == TaskState.Started && toState == TaskState.Paused
    fun isStartingUpdate() = fromState == TaskState.New && toState == TaskState.Started
    /**
     * Any move into Report counts as ending, whatever the starting state.
     */
    fun isEndingUpdate() = toState == TaskState.Report
}
