/*
 * Maps a task list to a SignatureRequired value by counting tasks whose sign-off is not Disabled,
 * whatever their state.
 */
@file:JvmName("SignatureRequiredKt")

package com.evteren.commonUi.report.entity

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.Task

fun List<Task>.toSignatureRequired(): SignatureRequired {
    val filtered = this.filter { it.signOffConfig != SignOffConfig.Disabled }
    // Zero gives NOT_REQUIRED, also for an empty list, and one gives SINGLE; e.g. three tasks with
    // one Disabled leave two, giving MULTIPLE.
    return when (filtered.size) {
        0 -> SignatureRequired.NOT_REQUIRED
        1 -> SignatureRequired.SINGLE
        else -> SignatureRequired.MULTIPLE
    }
}
