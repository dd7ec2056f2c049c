package app.path.access

import app.path.Accessor
import v0.d.a.s
import v0.d.a.w.e_2
import java.util.Date

// Helper to check if a value is null or a scalar type (primitive, number, string, date, etc.)
// not a complex object or collection.
internal fun isScalar(value: Any?): Boolean = when (value) {
    // Null counts as scalar, so callers that reject scalars also reject null.
    null -> true
    is Number, is String, is Boolean, is Char, is s, is Date, is e_2 -> true
    else -> value.javaClass.isPrimitive
}


// Helper to unwrap Accessor values if needed
internal fun unwrap(value: Any?): Any? = if (value is Accessor) value.get() else value
