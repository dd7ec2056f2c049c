/*
 * Carries app configuration read from JSON: sync intervals plus a minimal download network type
 * that defaults to LTE.
 */
package com.evteren.remoteconfiguration.data.entity

import com.evteren.remoteconfiguration.domain.entity.NetworkType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigDto(
    val syncIntervals: SyncIntervalsDto,
    val minimalNetworkForDownload: NetworkType = NetworkType.LTE
)
