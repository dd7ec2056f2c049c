package app.login.welcome;

import android.view.View;

import com.evteren.login.ui.welcome.WelcomeFragment;

/**
 * Forwards any view click to the fragment's navigateToHomeScreen; the view itself is not used.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.navigateToHomeScreen();
    }

    public WelcomeClickListener(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }
}
