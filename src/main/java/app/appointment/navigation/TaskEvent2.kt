/*
 * A single default task event as a ContentState.EmptyState subtype.
 */
package app.appointment.navigation

import app.selvilix.ContentState

sealed class TaskEvent2 : ContentState.EmptyState() {
    object TaskEventDefault : TaskEvent2()
}
