/*
 * Forwards each click to the login fragment's submitCredentials; the clicked view is not used.
 */
package app.login.ui.state;

import android.view.View;

import com.evteren.login.ui.login.LoginFragment;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        LoginFragment fragment = this.fragment;
        fragment.submitCredentials();
    }
}
