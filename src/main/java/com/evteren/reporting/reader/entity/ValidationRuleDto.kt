/*
 * Serializable pair of a condition string and its associated error text, both required.
 */
package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

@Serializable
data class ValidationRuleDto(
    val condition: String,
    val errorText: String,
)
