/*
 * Wraps one required Account value under the JSON key account.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResourceAccess(
    @Json(name = "account") val account: Account
)
