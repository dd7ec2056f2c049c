/*
 * Holds a category value and its display label. Either may be null.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskCategoryDTO(
  val enumeration: String?,
  val displayText: String?
)
