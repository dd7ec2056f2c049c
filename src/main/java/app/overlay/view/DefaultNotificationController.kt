/*
 * Supplies NotificationController with default coroutine scopes, the main dispatcher for UI work
 * and the default dispatcher for background work, so callers pass only an activity.
 */
package app.overlay.view

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class DefaultNotificationController(
    activity: Activity,
    uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    backgroundScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : NotificationController(activity, uiScope, backgroundScope)
