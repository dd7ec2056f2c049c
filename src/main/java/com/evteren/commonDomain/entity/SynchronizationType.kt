/*
 * Gives each synchronization kind a fixed priority; STATUS alone is IMMEDIATE and LOG alone is
 * LOW.
 */
package com.evteren.commonDomain.entity

enum class SynchronizationType(val priority: SynchronizationPriority) {
    STATUS(SynchronizationPriority.IMMEDIATE),
    REPORT(SynchronizationPriority.HIGH),
    SIGNATURE(SynchronizationPriority.HIGH),
    ATTACHMENT(SynchronizationPriority.MEDIUM),
    TIMELOG(SynchronizationPriority.MEDIUM),
    LOG(SynchronizationPriority.LOW)
}
