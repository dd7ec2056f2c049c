/*
 * Dialog actions: show the unconfirmed-parts dialog for an optional appointment, dismiss, or
 * retry.
 */
package app.appointment.dialog

import app.selvilix.ContentState
import java.util.UUID

sealed class DialogAction: ContentState.EmptyState() {
    data class ShowUnconfirmedPartsDialog(val appointmentId: UUID?): DialogAction()
    object Dismiss: DialogAction()
    object Retry: DialogAction()

    companion object
}
