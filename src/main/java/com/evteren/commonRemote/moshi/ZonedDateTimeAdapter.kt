package com.evteren.commonRemote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object ZonedDateTimeAdapter {
    @FromJson
    fun fromJson(zonedDateTime: String): ZonedDateTime {
        return ZonedDateTime.parse(zonedDateTime)
    }

    /**
     * The instant can shift: 10:00+02:00 on a device at UTC is written as 10:00 UTC, two hours
     * later.
     */
    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        // Keeps the local date-time and applies the device's current zone
        return ZonedDateTime.of(
            zonedDateTime.toLocalDateTime(),
            ZonedDateTime.now().zone
        ).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
