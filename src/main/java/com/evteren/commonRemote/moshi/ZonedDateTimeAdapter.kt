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
     * The instant is kept: 10:00+02:00 on a device at UTC is written as 08:00 UTC, the same
     * moment.
     */
    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String {
        // Converts to the device's current zone, keeping the instant
        return zonedDateTime.withZoneSameInstant(
            ZonedDateTime.now().zone
        ).format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
