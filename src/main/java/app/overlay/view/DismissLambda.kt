/*
 * Dismiss action bound to one queued notification, usable wherever a no-argument callback is
 * expected.
 */
package app.overlay.view

import notification.model.QueuedNotification

class DismissLambda(
    private val controller: NotificationController,
    private val notification: QueuedNotification
) : () -> Unit {

    override fun invoke() {
        // Clears only while the bound notification is still the current one; if none is showing or
        // another has replaced it, the ids differ and nothing happens.
        controller.currentNotification?.id.takeIf { it == notification.id }?.also {
            controller.clearCurrentlyVisible()
        }
    }
}
