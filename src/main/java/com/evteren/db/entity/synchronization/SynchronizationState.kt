/*
 * Buffered request states; converted items start PENDING, while the constructor default is
 * SYNC_IN_PROGRESS.
 */
package com.evteren.db.entity.synchronization

enum class SynchronizationState {
    SYNC_IN_PROGRESS,
    SYNC_FAILED,
    PENDING,
}
