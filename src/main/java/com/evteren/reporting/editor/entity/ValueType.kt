/*
 * Enumerates value types, each carrying its string form, including UNKNOWN.
 */
package com.evteren.reporting.editor.entity

enum class ValueType(val typeString: String) {
    STRING("string"),
    INTEGER("integer"),
    BOOLEAN("boolean"),
    UNKNOWN("unknown"),
    DATETIMEOFFSET("dateTimeOffset")
}
