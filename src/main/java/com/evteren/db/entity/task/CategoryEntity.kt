/*
 * Stored category whose name defaults to String.empty() when omitted.
 */
package com.evteren.db.entity.task

import app.common.empty

internal data class CategoryEntity(
    val categoryId: Long,
    val categoryName: String = String.empty(),
)
