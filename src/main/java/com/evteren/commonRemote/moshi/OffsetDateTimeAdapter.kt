/*
 * Moshi adapter that reads and writes OffsetDateTime as ISO-8601 text and keeps the offset as
 * given, so a +02:00 value is written back with +02:00.
 */
package com.evteren.commonRemote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime

object OffsetDateTimeAdapter {
    @FromJson
    fun fromJson(offsetDateTime: String): OffsetDateTime {
        return OffsetDateTime.parse(offsetDateTime)
    }

    @ToJson
    fun toJson(offsetDateTime: OffsetDateTime): String {
        return offsetDateTime.toString()
    }
}
