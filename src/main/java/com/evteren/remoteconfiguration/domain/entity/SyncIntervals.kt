/*
 * Holds four interval values; foreground inbound defaults to 2.0, the other three to 15.0.
 */
package com.evteren.remoteconfiguration.domain.entity

data class SyncIntervals(
    val foregroundInbound: Double = 2.0,
    val foregroundOutbound: Double = 15.0,
    val backgroundInbound: Double = 15.0,
    val backgroundOutbound: Double = 15.0,
)
