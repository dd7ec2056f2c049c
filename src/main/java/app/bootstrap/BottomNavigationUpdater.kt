/*
 * Works as a (Boolean) -> Unit callback. It stores the flag in NavChannels, then clears the bottom
 * navigation menu and refills it from BottomNavItem in declaration order. Each item uses its index
 * as the menu id.
 */
package app.bootstrap

import androidx.core.content.ContextCompat
import app.navigation2.BottomNavItem
import app.navigation2.NavChannels
import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.fieldserviceapp.MainActivity
import com.evteren.fieldserviceapp.R

class BottomNavigationUpdater(private val activity: MainActivity) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        NavChannels.navigationEnabled = enabled
        activity.findViewById<FSABottomNavigation>(R.id.viewBottomNavigation).menu.clear()
        // The menu is rebuilt whatever the value of enabled; only NavChannels.navigationEnabled changes.
        for (item in BottomNavItem.values()) {
            // The view is looked up again on each pass through the loop.
            val menu = activity.findViewById<FSABottomNavigation>(R.id.viewBottomNavigation).menu
            menu.add(0, item.index, 0, item.titleRes).setIcon(ContextCompat.getDrawable(activity, item.iconRes))
        }
    }
}
