/*
 * Serializable wrapper that carries a list of translation entries in its values field.
 */
package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

@Serializable
data class TranslationsDto(
    val values: List<TranslationDto>
)
