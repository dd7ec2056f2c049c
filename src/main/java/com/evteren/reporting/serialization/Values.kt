/*
 * Serializable wrapper around a map from string keys to ValueWrapperDto entries.
 */
package com.evteren.reporting.serialization

import com.evteren.reporting.reader.entity.ValueWrapperDto
import kotlinx.serialization.Serializable

@Serializable
class Values(val values: Map<String, @JvmSuppressWildcards ValueWrapperDto>)
