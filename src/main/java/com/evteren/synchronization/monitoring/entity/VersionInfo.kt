/*
 * Holds a version string with an includeBeta flag that defaults to false.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfo(
        val includeBeta: Boolean = false,
        val versionNumber: String)
