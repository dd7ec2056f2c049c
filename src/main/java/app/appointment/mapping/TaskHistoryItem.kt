package app.appointment.mapping

import java.time.ZonedDateTime

/**
 * All fields are non-null; createdAt keeps its time zone.
 */
data class TaskHistoryItem(val id: Long,
                           val createdAt: ZonedDateTime,
                           val title: String,
                           val content: String)
