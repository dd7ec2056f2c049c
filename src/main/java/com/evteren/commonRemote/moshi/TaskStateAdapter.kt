/*
 * Moshi adapter that reads a task-state string into a TaskState through
 * TaskStateEnumeration.valueOf, and writes it back as the name of stateEnumeration.
 */
package com.evteren.commonRemote.moshi

import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonDomain.entity.task.TaskStateEnumeration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object TaskStateAdapter {

    @FromJson
    fun fromJson(string: String): TaskState {
        // Any IllegalArgumentException from the lookup gives New instead of failing the parse.
        return try {
            TaskState.fromEnumeration(
                TaskStateEnumeration.valueOf(string)
            )
        } catch (exception: IllegalArgumentException) {
            TaskState.New
        }
    }

    @ToJson
    fun toJson(taskState: TaskState): String {
        return taskState.stateEnumeration.name
    }
}
