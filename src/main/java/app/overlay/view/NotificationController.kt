/*
 * Shows queued overlay views one at a time on top of an activity's decor view. Notifications wait
 * in a priority queue, and showNext polls the highest one, adds its view through uiScope and, for
 * timed ones, schedules its removal. Setting currentNotification to null is what advances the
 * queue: the setter either shows the next entry or marks the controller as not showing. The
 * activity is held weakly, so once it is collected, clearing finds no root view and adding a view
 * throws.
 */
package app.overlay.view

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.overlay.NotificationView
import notification.model.DismissType
import notification.model.QueuedNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue

@Suppress("MemberVisibilityCanBePrivate")
open class NotificationController(
    activity: Activity,
    private val uiScope: CoroutineScope,
    private val backgroundScope: CoroutineScope
) {
    private val activityRef = WeakReference(activity)
    /**
     * The queue is unbounded despite the initial capacity of 10, and PriorityComparator puts the
     * highest priority at the head for poll.
     */
    val queue = PriorityBlockingQueue<QueuedNotification>(10, PriorityComparator())
    var currentNotification: QueuedNotification? = null
        @Synchronized get
        /**
         * The setter is synchronized with the getter. Assigning null advances the queue, while the
         * non-null value set by showNext does not recurse.
         */
        @Synchronized set(value) {
            field = value

            if (value == null) {
                if (queue.isEmpty()) {
                    isShowing = false
                } else {
                    showNext()
                }
            }
        }

    var isShowing = false

    /**
     * Fades out each NotificationView among the decor view's children that is still attached to a
     * window, then hands it to OverlayRemover as the end action of that view's animator.
     */
    open fun clearCurrentlyVisible() {
        getRootView()?.let { rootView ->
            for (i in 0..rootView.childCount) {
                val view = rootView.getChildAt(i) as? NotificationView
                if (view != null && view.windowToken != null) {
                    uiScope.launch {
                        ViewCompat.animate(view).alpha(0F)
                        view.animate().withEndAction(OverlayRemover(view, this@NotificationController))
                    }
                }
            }
        }
    }

    private fun getRootView(): ViewGroup? = activityRef.get()?.let { it.window.decorView as ViewGroup }

    fun showNext() {
        queue.poll()?.also { queuedNotification ->
            currentNotification = queuedNotification

            // The view is attached later, from uiScope, after this method has already recorded the
            // notification as current.
            uiScope.launch {
                requireNotNull(getRootView()).addView(currentNotification?.notification)
            }

            if (currentNotification?.dismissType == DismissType.TIME) {
                uiScope.launch {
                    delay(queuedNotification.delayMillis)
                    // Ids are compared after the delay so that a notification dismissed early and
                    // replaced is not cleared by its stale timer. For example, with delayMillis
                    // 3000 the view is cleared only if the same id is still current after 3 s.
                    if (currentNotification?.id == queuedNotification.id) clearCurrentlyVisible()
                }
            }
        }
    }

    @Suppress("ObjectLiteralToLambda")
    private class PriorityComparator : Comparator<QueuedNotification> {
        /**
         * The arguments are reversed so that higher enum ordinals sort first: compare(HIGH, LOW)
         * is negative, which puts HIGH at the queue head. Equal priorities have no guaranteed
         * order.
         */
        override fun compare(o1: QueuedNotification, o2: QueuedNotification): Int =
            compareValues(o2.priority, o1.priority)

    }
}
