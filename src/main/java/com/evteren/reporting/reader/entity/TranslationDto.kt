/*
 * One serializable translation entry: id and key are required, while value and language default to
 * null when absent.
 */
package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

@Serializable
data class TranslationDto(
    val id: Long,
    val key: String,
    val value: String? = null,
    val language: String? = null,
)
