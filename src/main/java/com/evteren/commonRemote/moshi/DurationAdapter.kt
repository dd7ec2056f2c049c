/*
 * Moshi adapter that stores a Duration as a string of whole seconds, so "90" reads as ninety
 * seconds.
 */
package com.evteren.commonRemote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Duration

object DurationAdapter {
    @FromJson
    fun fromJson(duration: String): Duration {
        return Duration.ofSeconds(duration.toLong())
    }

    @ToJson
    fun toJson(duration: Duration): String {
        // Fractions of a second are dropped: 1.5 seconds is written as "1".
        return duration.seconds.toString()
    }
}
