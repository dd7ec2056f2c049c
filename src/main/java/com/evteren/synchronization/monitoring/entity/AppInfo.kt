/*
 * Application and device details in a Moshi JSON shape; beta and cpuTypeName default when absent.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppInfo(
    val applicationName: String,
    val beta: Boolean = false,
    val cpuTypeName: String = "NEUTRAL",
    val mac: String,
    val modelName: String,
    val versionNumber: String
)
