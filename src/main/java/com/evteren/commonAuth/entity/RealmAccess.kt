/*
 * Holds the roles list from the token's realm_access claim.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealmAccess(
        @Json(name = "roles") val roles: List<String>
)
