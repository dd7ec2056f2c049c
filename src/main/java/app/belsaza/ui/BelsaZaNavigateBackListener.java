/*
 * On each click, withState first runs SubmitReasonAction against the view model's current state,
 * and only afterwards is the hosting NavController's back stack popped, so the submission is
 * issued while the fragment is still the current destination.
 */
package app.belsaza.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.mvrx.StateContainerKt;
import com.evteren.featureParts.ui.belsaZa.BelsaZaFragment;
import com.evteren.featureParts.ui.belsaZa.BelsaZaViewModel;

/**
 * Submits the reason through the fragment's view model, then calls j() on the fragment's
 * NavController, going back.
 */
public final class BelsaZaNavigateBackListener implements View.OnClickListener {

    /**
     * Looked up again on every click for its view model and NavController; neither is cached.
     */
    public final BelsaZaFragment fragment;

    public BelsaZaNavigateBackListener(BelsaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BelsaZaFragment fragment = this.fragment;
        BelsaZaViewModel viewModel = fragment.getViewModel();
        StateContainerKt.withState(viewModel, new SubmitReasonAction(viewModel));
        NavController controller = NavHostFragment.findNavController(fragment);
        // If nothing can be popped this returns false and no navigation happens.
        controller.popBackStack();
    }
}
