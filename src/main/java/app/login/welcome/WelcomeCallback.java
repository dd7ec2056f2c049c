package app.login.welcome;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import com.evteren.login.ui.welcome.WelcomeFragment;

/**
 * Epoxy model click handler. Model, parent view and position are ignored, so every item click runs
 * the fragment's navigateToHomeScreen.
 */
public final class WelcomeCallback implements OnModelClickListener {
    public final WelcomeFragment fragment;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        this.fragment.navigateToHomeScreen();
    }

    public WelcomeCallback(WelcomeFragment welcomeFragment) {
        this.fragment = welcomeFragment;
    }
}
