/*
 * LogEntry holds one log record: app, device, user and environment context, plus its kind,
 * message, optional stack trace, creation time and location.
 */
package app.core.entity

import java.time.ZonedDateTime

data class LogEntry(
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
    val type: EntryKind,
    val message: String,
    val stackTrace: String?,
    val created: ZonedDateTime,
    val location: String
)
