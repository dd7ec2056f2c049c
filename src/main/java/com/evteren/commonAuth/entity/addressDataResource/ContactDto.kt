/*
 * Optional contact details stored under the JSON keys mail1 and phone1 rather than under the
 * property names.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDto(
    @Json(name = "mail1")
    val email: String?,
    @Json(name = "phone1")
    val phone: String?
)
