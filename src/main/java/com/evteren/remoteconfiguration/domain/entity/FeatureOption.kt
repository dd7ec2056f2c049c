/*
 * Lists the keys of an OptionalFeature's string parameter map.
 */
package com.evteren.remoteconfiguration.domain.entity

enum class FeatureOption {
    ICON,
    LOCATION
}
