package app.settings;

import android.content.Context;
import android.view.View;

import app.common.util.CommonExtensionsKt;

import com.evteren.fieldserviceapp.R;
import com.evteren.settings.ui.settings.SettingsFragment;

import e.f0.c.k;

/**
 * Opens the privacy-policy link in response to a click; it holds the fragment only to reach its
 * context and strings.
 */
public final class SettingsPrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsPrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        k.e(fragment, "this$0");
        Context context = fragment.n0();
        k.d(context, "requireContext()");
        // The link is read from the string resource on each click, so changing the resource
        // changes the target without touching this class.
        String link = fragment.z(R.string.settings_privacy_policy_link);
        k.d(link, "getString(R.string.settings_privacy_policy_link)");
        CommonExtensionsKt.openLink(context, link);
    }
}
