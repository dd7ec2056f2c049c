/*
 * Lists the eight names an OptionalFeature can carry in its name field.
 */
package com.evteren.remoteconfiguration.domain.entity

enum class OptionalFeatureName {
    PUBLIC_CHEAT_MENU,
    DEVICE_HISTORY,
    TICKET_HISTORY,
    FEEDBACK,
    PARTS_REPORTING_AFTER_TICKET,
    TICKET_INFO,
    SICK_DAYS,
    VACATION,
}
