/*
 * Immutable record of one log entry with app and device context, level, message, optional stack
 * trace, creation time and sequence number; the annotation requests a generated Moshi JSON
 * adapter.
 */
package com.evteren.featureLogData.entity

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class LogDTO(
    val applicationName: String,
    val appVersion: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceType: String,
    val environment: String,
    val engineerName: String,
    val userId: String,
    val source: String,
    val logGroup: String,
    val level: Int,
    val message: String,
    val stackTrace: String?,
    val created: Instant,
    val location: String,
    val sequenceId: Long
)
