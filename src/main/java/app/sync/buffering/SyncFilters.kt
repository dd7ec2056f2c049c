/*
 * Shared filters that decide which buffered rows get verbose logging and which are sent serially.
 */
package app.sync.buffering

import com.evteren.commonDomain.entity.SynchronizationPriority
import com.evteren.commonDomain.entity.SynchronizationType

val statusTypes = listOf(
    SynchronizationType.STATUS
)

val highPriorities = listOf(
    SynchronizationPriority.HIGH,
    SynchronizationPriority.IMMEDIATE
)
