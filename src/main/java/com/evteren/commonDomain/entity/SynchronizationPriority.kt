/*
 * Ranks synchronization priorities as integer levels, from IMMEDIATE at 0 to LOW at 3.
 */
package com.evteren.commonDomain.entity

private const val PRIORITY_IMMEDIATE = 0

private const val PRIORITY_HIGH = 1

private const val PRIORITY_MEDIUM = 2

private const val PRIORITY_LOW = 3

enum class SynchronizationPriority(val priority: Int) {
    IMMEDIATE(PRIORITY_IMMEDIATE),
    HIGH(PRIORITY_HIGH),
    MEDIUM(PRIORITY_MEDIUM),
    LOW(PRIORITY_LOW);

    companion object {

        /**
         * Any value outside 0 to 2, such as 7 or -1, falls back to LOW rather than failing.
         */
        fun fromPriority(priority: Int) = when (priority) {
            PRIORITY_IMMEDIATE -> IMMEDIATE
            PRIORITY_HIGH -> HIGH
            PRIORITY_MEDIUM -> MEDIUM
            else -> LOW
        }
    }
}
