package app.settings.info

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * String and drawable resource ids describing one settings tab.
 */
data class TabItem(
    @StringRes val textRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int
)
