/*
 * Holds three optional contact strings, any of which may be null or absent.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDTO(
    val phone: String?,
    val mobile: String?,
    val mail: String?,
)
