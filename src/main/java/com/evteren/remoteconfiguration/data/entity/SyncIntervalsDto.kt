/*
 * Holds four sync intervals, foreground and background, inbound and outbound, each with a default
 * used when JSON omits it.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncIntervalsDto(
    val foregroundInbound: Double = 2.0,
    val foregroundOutbound: Double = 15.0,
    val backgroundInbound: Double = 15.0,
    val backgroundOutbound: Double = 15.0
)
