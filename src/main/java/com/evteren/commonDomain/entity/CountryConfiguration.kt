/*
 * Describes a country setup: language, locale, timezone and an optional variant. The companion
 * hosts extension functions.
 */
package com.evteren.commonDomain.entity

import java.util.UUID

data class CountryConfiguration(
    val id:UUID,
    val country:String,
    val language:String,
    val locale:String,
    val timezone:String,
    val variant:String?
){
    companion object;
}
