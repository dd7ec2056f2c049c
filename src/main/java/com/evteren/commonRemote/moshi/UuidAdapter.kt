/*
 * Moshi adapter for UUID text; UUID.fromString throws IllegalArgumentException on malformed input,
 * and toJson writes the hyphenated form.
 */
package com.evteren.commonRemote.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

object UuidAdapter {
    @FromJson
    fun fromJson(string: String): UUID {
        return UUID.fromString(string)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
