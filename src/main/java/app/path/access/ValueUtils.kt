package app.path.access

import app.path.Accessor
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAccessor
import java.util.Date

// Helper to check if a value is null or a scalar type (primitive, number, string, date, etc.)
// not a complex object or collection.
internal fun isScalar(value: Any?): Boolean = when (value) {
    // Null counts as scalar, so callers that reject scalars also reject null.
    null -> true
    is Number, is String, is Boolean, is Char, is ZonedDateTime, is Date, is TemporalAccessor -> true
    else -> value.javaClass.isPrimitive
}


// Helper to unwrap Accessor values if needed
internal fun unwrap(value: Any?): Any? = if (value is Accessor) value.get() else value
