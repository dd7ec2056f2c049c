/*
 * Holds the text fields of a task; each defaults to an empty string when omitted.
 */
package com.evteren.commonDomain.entity.task

data class TaskInfoData(
    val message: String = "",
    val enumeration: String = "",
    val displayText: String = "",
)
