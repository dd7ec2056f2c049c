/*
 * Serializable choice pairing display text with a value of any type, encoded through
 * StringAsAnySerializer.
 */
package com.evteren.reporting.reader.entity

import app.report.serial.StringAsAnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ValueForSelectionDto(
    val displayText: String,
    @Serializable(with = StringAsAnySerializer::class) val value: Any
)
