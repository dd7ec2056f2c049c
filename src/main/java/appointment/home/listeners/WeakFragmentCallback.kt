/*
 * A permission request callback that holds the fragment weakly; proceed asks it for background
 * location with request code 0, and cancel shows its location rationale message.
 */
package appointment.home.listeners

import com.evteren.appointment.ui.home.AppointmentHomeFragment
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

/**
 * A callback to prevent leaking a fragment reference.
 */
class WeakFragmentCallback(target: AppointmentHomeFragment) : PermissionRequest {
    val fragmentRef: WeakReference<AppointmentHomeFragment>

    init {
        this.fragmentRef = WeakReference(target)
    }

    override fun proceed() {
        // Returns silently once the fragment has been garbage collected; cancel does the same.
        val target = this.fragmentRef.get() ?: return
        target.requestPermissions(PermissionLists.BACKGROUND_LOCATION_PERMISSIONS, 0)
    }

    override fun cancel() {
        val target = this.fragmentRef.get()
        if (target == null) {
            return
        } else {
            target.showLocationRationaleMessage()
        }
    }
}
