/*
 * Overlay view plus the id, priority, dismissal mode and millisecond delay the controller uses to
 * queue and dismiss it.
 */
package notification.model

import app.overlay.NotificationView
import java.util.UUID

open class QueuedNotification(
    val id: UUID,
    val notification: NotificationView,
    val priority: Priority,
    val dismissType: DismissType,
    val delayMillis: Long
)
