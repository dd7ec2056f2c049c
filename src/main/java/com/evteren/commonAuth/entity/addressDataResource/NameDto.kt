/*
 * Holds an optional first name and last name, read and written with Moshi.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameDto(
        val firstName: String?,
        val lastName: String?)
