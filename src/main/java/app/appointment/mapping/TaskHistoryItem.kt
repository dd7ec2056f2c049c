/*
 * Holds one task history entry; @JvmField exposes createdAt, title and content to Java as plain
 * fields, while id keeps a getter.
 */
package app.appointment.mapping

import java.time.ZonedDateTime

data class TaskHistoryItem(val id: Long,
                           @JvmField
                           val createdAt: ZonedDateTime,
                           @JvmField
                           val title: String,
                           @JvmField
                           val content: String)
