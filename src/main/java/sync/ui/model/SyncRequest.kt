/*
 * Result of a finished sync, holding when StartSyncAction recorded its completion.
 */
package sync.ui.model

import java.time.ZonedDateTime

data class SyncRequest(
    val completedTimestamp: ZonedDateTime
)
