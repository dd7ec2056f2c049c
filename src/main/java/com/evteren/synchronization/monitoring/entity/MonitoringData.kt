/*
 * Holds one device status report: a position with its timestamp, location permission and provider
 * flags, optional ticket fields, OS version, battery level and connection quality.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class MonitoringData(
    val latitude: Float,
    val longitude: Float,
    val locationTimestamp: Instant,
    val isLocationGranted: Boolean,
    val isGPSLocationEnabled: Boolean,
    val isNetworkLocationEnabled: Boolean,
    val ticketId: Long?,
    val ticketFSAStatus: String?,
    val osVersion: String,
    val batteryLevel: Int,
    val connectionQuality: String
)
