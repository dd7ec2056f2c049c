/*
 * Pairs a feature name with string parameters keyed by FeatureOption, null when omitted.
 */
package com.evteren.remoteconfiguration.domain.entity

data class OptionalFeature(val name: OptionalFeatureName,
                           val parameters: Map<FeatureOption, String>? = null)
