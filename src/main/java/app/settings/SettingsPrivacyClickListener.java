/*
 * When its view is clicked, opens the privacy policy link read from a string resource, using the
 * context of the settings fragment it was built with.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import app.common.util.CommonExtensionsKt;

import com.evteren.fieldserviceapp.R;
import com.evteren.settings.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsPrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // click must arrive while the fragment is attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String link = fragment.getString(R.string.settings_privacy_policy_link);
        Intrinsics.checkNotNullExpressionValue(link, "getString(R.string.settings_privacy_policy_link)");
        CommonExtensionsKt.openLink(context, link);
    }
}
