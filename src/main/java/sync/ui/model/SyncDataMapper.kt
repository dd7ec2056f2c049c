package sync.ui.model

import app.common.util.formatTimeOrDefault
import com.evteren.fieldserviceapp.R

typealias SyncData = SynchronizationData

/**
 * A finished (or not yet loaded) sync request shown as completed, with its time when there is one.
 */
fun toSyncData(request: SyncRequest?): SyncData = SyncData(
    isSuccess = true,
    syncTime = request?.let { formatTimeOrDefault(it.completedTimestamp) },
    syncTimeRes = R.string.sync_state_completed,
    anim = R.drawable.ic_sync_completed,
    color = R.color.secondary
)
