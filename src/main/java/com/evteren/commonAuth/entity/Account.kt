/*
 * Holds the role names read from an account JSON object's "roles" array.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "roles") val roles: List<String>
)
