package app.login.ui.state;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.util.CommonExtensionsKt;
import app.contract2.FileMetadata;

import com.evteren.login.ui.login.LoginFragment;

public final class HelpClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public HelpClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * requireContext throws if the fragment is detached; the link opened is the name of the
     * FileMetadata resolved for this fragment.
     */
    @Override
    public final void onClick(View p0) {
        Fragment fragment = this.fragment;
        int companion = LoginFragment.Companion;
        Context context = fragment.requireContext();
        Object obj = e.a.a.a.y0.m.o1.c.N0(fragment).a_5.b().a(e.f0.c.x.a(FileMetadata.class), null, null);
        CommonExtensionsKt.openLink(context, ((FileMetadata) obj).getName());
    }
}
