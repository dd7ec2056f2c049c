/*
 * A no-argument callback that queues a restart prompt on the activity's notification controller
 * and starts showing the queue if it is idle.
 */
package app.bootstrap

import app.overlay.NotificationView
import notification.model.DismissType
import notification.model.Priority
import notification.model.QueuedNotification
import app.overlay.view.DismissLambda
import com.evteren.fieldserviceapp.MainActivity
import java.util.UUID

class ErrorNotificationAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the activity has no controller yet.
        val controller = activity.notificationController ?: return
        val id = UUID.randomUUID()
        val view = NotificationView(activity, gravity = 80)
        view.setMessage("Uuups, the application stopped working. Click this notification to restart")
        view.onShown = null
        view.onDismissed = EmptyCallback.INSTANCE
        // A click is handled by MainActivityRef for this activity, and dismissal runs
        // EmptyCallback.
        view.onClicked = MainActivityRef(activity)
        view.setNotificationAnimation(null)
        // Default priority, time-based dismissal with 10000L as its duration, and a fresh random
        // id.
        val item = QueuedNotification(id, view, Priority.DEFAULT, DismissType.TIME, 10000L)
        // The dismiss action needs both the controller and the finished item, so it is attached
        // afterwards.
        item.notification.setDismissAction(DismissLambda(controller, item))
        controller.queue.offer(item)
        // Start showing queued notifications if nothing is being shown yet
        if (!controller.isShowing) {
            controller.isShowing = true
            controller.showNext()
        }
    }
}
