package app.menu.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Data class to be used to populate the menu.
 * @property labelResId The string resource of the textView.
 * @property iconResId The drawable resource of the icon.
 *
 * @see app.menu.item.MenuItemView
 */
data class MenuItem (@StringRes val labelResId: Int, @DrawableRes val iconResId: Int)
