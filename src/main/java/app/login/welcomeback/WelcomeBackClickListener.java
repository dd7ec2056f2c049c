package app.login.welcomeback;

import android.view.View;

import com.evteren.login.ui.welcomeBack.WelcomeBackFragment;

/**
 * Forwards any view click to the fragment's navigateToHomeScreen; the clicked view is not used.
 */
public final class WelcomeBackClickListener implements View.OnClickListener {
    public final WelcomeBackFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.navigateToHomeScreen();
    }

    public WelcomeBackClickListener(WelcomeBackFragment welcomeBackFragment) {
        this.fragment = welcomeBackFragment;
    }
}
