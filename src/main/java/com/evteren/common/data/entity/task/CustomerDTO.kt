/*
 * Holds a customer's company, contact person, nested contact details, comments and rating, each of
 * them nullable.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDTO(
    val companyName: String?,
    val contactPerson: String?,
    val contact: ContactDTO?,
    val additionalComments: String?,
    val clientRating: Long?,
)
