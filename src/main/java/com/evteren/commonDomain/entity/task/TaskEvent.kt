/*
 * Closed set of events applied to a task; only Report carries data, a Result<Unit> from
 * validation.
 */
package com.evteren.commonDomain.entity.task

import app.common.Result

sealed class TaskEvent {
    object Start : TaskEvent()
    object Pause : TaskEvent()
    object Resume : TaskEvent()
    data class Report(val validation: Result<Unit>) : TaskEvent()
    object Finish : TaskEvent()
    object Cancel : TaskEvent()
    object SignOff : TaskEvent()
}
