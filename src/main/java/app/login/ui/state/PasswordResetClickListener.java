/*
 * On a click, navigates from the login fragment to showPasswordReset with an empty Bundle, through
 * the NavController of the fragment's host.
 */
package app.login.ui.state;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evteren.fieldserviceapp.R;
import com.evteren.login.ui.login.LoginFragment;

public final class PasswordResetClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public PasswordResetClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        LoginFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        // NavController throws IllegalArgumentException if this id cannot be reached from the
        // current destination.
        controller.navigate(R.id.showPasswordReset, new Bundle());
    }
}
