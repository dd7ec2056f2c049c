/*
 * Groups sync intervals with a network type that defaults to LTE.
 */
package com.evteren.remoteconfiguration.domain.entity

data class AppConfig(
    val syncIntervals: SyncIntervals,
    val minimalNetworkForDownload: NetworkType = NetworkType.LTE,
)
