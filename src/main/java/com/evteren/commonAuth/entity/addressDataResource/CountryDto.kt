/*
 * Country entry with a required numeric id and an optional code and name.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto (
    val code: String?,
    val id: Int,
    val name: String?
)
