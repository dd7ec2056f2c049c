/*
 * Converts stored categories into domain categories field by field.
 */
@file:JvmName("CategoryEntityKt")

package com.evteren.db.entity.task

import com.evteren.commonDomain.entity.task.Category

/**
 * Keeps order and size, so an empty list yields an empty list.
 */
internal fun List<CategoryEntity>.toDomainList(): List<Category> =
    map(CategoryEntity::toDomain)

internal fun CategoryEntity.toDomain(): Category =
    Category(
        categoryId = categoryId,
        categoryName = categoryName
    )
