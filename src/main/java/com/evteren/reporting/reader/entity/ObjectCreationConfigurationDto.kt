package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

/**
 * Serializable DTO for an object creation configuration.
 */
@Serializable
data class ObjectCreationConfigurationDto(
    val id: String,
    val defaultValues: List<ValueWrapperDto>,
    val duplicateAble: Boolean? = null,
    val destination: String? = null,
    val index: Int? = 0
)
