/*
 * Exposes a single read-only RunningState property, with no change notification.
 */
package app.core.port

import com.evteren.commonDomain.entity.RunningState

interface RunningStateProvider {
    val state: RunningState
}
