/*
 * Holds a category's numeric id and its name.
 */
package com.evteren.commonDomain.entity.task

data class Category(
    val categoryId: Long,
    val categoryName: String
)
