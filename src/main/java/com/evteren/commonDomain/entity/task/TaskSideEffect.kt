/*
 * Closed set of side effects: two stateless appointment signals and one that carries an FsaError.
 */
package com.evteren.commonDomain.entity.task

import com.evteren.commonDomain.error.FsaError

sealed class TaskSideEffect {
    object StartAppointment : TaskSideEffect()
    object ResumeAppointment : TaskSideEffect()

    data class PartMissingData(val fsaError: FsaError) : TaskSideEffect()
}
