/*
 * Lists the three bottom navigation entries, each pairing a position index with a title string
 * resource and an icon drawable resource.
 */
package app.navigation2

import androidx.annotation.DrawableRes
import com.evteren.fieldserviceapp.R

enum class BottomNavItem(
    val index: Int,
    val titleRes: Int,
    @DrawableRes val iconRes: Int
) {
    HOME(0, R.string.bottom_navigation_menu_home, R.drawable.ic_bottom_nav_home),
    PARTS(1, R.string.bottom_navigation_menu_parts, R.drawable.ic_bottom_nav_parts),
    MORE(2, R.string.bottom_navigation_menu_more, R.drawable.ic_bottom_nav_more);
}
