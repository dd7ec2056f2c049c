package app.login.welcomeback;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import com.evteren.login.ui.welcomeBack.WelcomeBackFragment;

/**
 * Epoxy model click handler. Every click runs the fragment's navigateToHomeScreen, whatever the model, view
 * or position.
 */
public final class WelcomeBackCallback implements OnModelClickListener {
    public final WelcomeBackFragment fragment;

    @Override
    public final void onClick(EpoxyModel model, Object parentView, View clickedView, int position) {
        this.fragment.navigateToHomeScreen();
    }

    public WelcomeBackCallback(WelcomeBackFragment welcomeBackFragment) {
        this.fragment = welcomeBackFragment;
    }
}
