/*
 * Serializable value for a path, with its type and hash; the value setter keeps one previous
 * value, which restorePrevious reinstates.
 */
package com.evteren.reporting.editor.entity

import app.report.serial.StringAsAnySerializer
import app.report.serial.ValueTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ValueWrapper(
    val path: String,
    @Serializable(with = StringAsAnySerializer::class) private var _value: Any?,
    @Serializable(with = ValueTypeSerializer::class) val type: ValueType?,
    val hash: String,
    @Serializable(with = StringAsAnySerializer::class) var previousValue: Any? = null
) {

    // Setting a new value keeps the old one so that restorePrevious() can undo it.
    var value: Any?
        get() = _value
        set(value) {
            previousValue = _value
            _value = value
        }

    /**
     * Only one undo level exists, so a second call without a new set leaves value null.
     */
    fun restorePrevious() {
        _value = previousValue
        previousValue = null
    }

}
