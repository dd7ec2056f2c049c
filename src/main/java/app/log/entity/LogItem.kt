/*
 * Holds one log record's kind, group, message, and optional source and stack trace.
 */
package app.log.entity

import app.core.entity.EntryKind

data class LogItem (
    val type: EntryKind,
    val group: String,
    val source: String?,
    val message: String,
    val stackTrace: String?
)
