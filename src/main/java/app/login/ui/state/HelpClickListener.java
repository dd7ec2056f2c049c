/*
 * On a click, gets FileMetadata from the global Koin container and passes its name to openLink
 * with the fragment's context.
 */
package app.login.ui.state;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.util.CommonExtensionsKt;
import app.contract2.FileMetadata;

import org.koin.java.KoinJavaComponent;

import com.evteren.login.ui.login.LoginFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public HelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        Fragment fragment = this.fragment;
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        Context context = fragment.requireContext();
        // The lookup runs on every click; nothing is cached.
        Object obj = KoinJavaComponent.get(FileMetadata.class);
        CommonExtensionsKt.openLink(context, ((FileMetadata) obj).getName());
    }
}
