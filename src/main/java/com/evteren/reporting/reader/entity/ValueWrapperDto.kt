/*
 * Serializable record of a value found at a path, together with a required hash.
 */
package com.evteren.reporting.reader.entity

import app.report.serial.StringAsAnySerializer
import app.report.serial.ValueTypeSerializer
import com.evteren.reporting.editor.entity.ValueType
import kotlinx.serialization.Serializable

/**
 * Value and type default to null, so decoded input may omit them, while hash has no default and
 * must be present.
 */
@Serializable
data class ValueWrapperDto(
    val path: String,
    @Serializable(with = StringAsAnySerializer::class) val value: Any? = null,
    @Serializable(with = ValueTypeSerializer::class) val type: ValueType? = null,
    val hash: String
)
