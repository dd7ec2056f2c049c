/*
 * Moshi adapter that converts an Instant to and from ISO-8601 UTC text; malformed input makes
 * Instant.parse throw DateTimeParseException.
 */
package com.evteren.commonRemote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

object InstantAdapter {
    @FromJson
    fun fromJson(instant: String): Instant {
        return Instant.parse(instant)
    }

    @ToJson
    fun toJson(instant: Instant): String {
        return instant.toString()
    }
}
