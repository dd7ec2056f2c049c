/*
 * Builds an intent for the system's per-app notification settings screen and starts it from the
 * held fragment on each tap.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.evteren.settings.ui.settings.SettingsFragment;

/**
 * Opens the system's notification settings of this app when the notification-settings tab is
 * tapped.
 */
public final class TabClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public TabClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws when the fragment is not attached, so a tap after detaching fails
        // instead of opening settings.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName());
        fragment.startActivity(intent);
    }
}
