/*
 * Ties a file URI to a task UUID, a numeric ticket id and an owner.
 */
package com.evteren.commonDomain.entity

import java.util.UUID

data class FileInformation(
    val fileUri:String,
    val taskId:UUID,
    val ticketId:Long,
    val owner:String,
)
