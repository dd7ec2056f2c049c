package app.settings

import app.settings.info.TabItem
import com.evteren.fieldserviceapp.R

/**
 * Static tab definitions for the settings screen, currently one notification settings entry.
 */
object SettingsTabs {
    val tabs: List<TabItem> = listOf(
        TabItem(
            textRes = R.string.settings_notification_settings,
            descriptionRes = R.string.settings_notification_settings_description,
            backgroundRes = R.drawable.divider_notification,
            iconRes = R.drawable.ic_arrow_right_white_20dp
        )
    )
}
