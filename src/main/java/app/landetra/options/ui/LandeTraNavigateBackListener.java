/*
 * On each click, withState first runs SubmitReturnOptionAction against the view model's current
 * state, and only then is the hosting NavController's back stack popped, so the chosen return
 * option is submitted before the fragment stops being the current destination.
 */
package app.landetra.options.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.landetra.options.SubmitReturnOptionAction;

import com.airbnb.mvrx.StateContainerKt;
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsViewModel;
import com.evteren.featureParts.ui.landeTra.view.LandeTraFragment;

/**
 * Submits the return option through the fragment's view model, then calls j() on the fragment's
 * NavController, going back.
 */
public final class LandeTraNavigateBackListener implements View.OnClickListener {

    /**
     * Read again on every click for its view model and NavController; neither is cached.
     */
    public final LandeTraFragment fragment;

    public LandeTraNavigateBackListener(LandeTraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        LandeTraFragment fragment = this.fragment;
        LandeTraOptionsViewModel viewModel = fragment.getViewModel();
        StateContainerKt.withState(viewModel, new SubmitReturnOptionAction(viewModel));
        NavController controller = NavHostFragment.findNavController(fragment);
        // When the back stack has nothing left to pop, this returns false and the screen stays.
        controller.popBackStack();
    }
}
