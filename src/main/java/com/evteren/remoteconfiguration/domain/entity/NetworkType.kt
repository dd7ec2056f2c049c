/*
 * Lists three network kinds; AppConfig defaults its network field to LTE.
 */
package com.evteren.remoteconfiguration.domain.entity

enum class NetworkType {
    WIFI,
    LTE,
    LOWER,
}
