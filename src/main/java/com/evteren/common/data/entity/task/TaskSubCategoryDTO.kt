/*
 * Holds a task subcategory's enumeration and display text, either of which may be null.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaskSubCategoryDTO(
	val enumeration: String?,
	val displayText: String?
)
