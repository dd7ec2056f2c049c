/*
 * Click handler that holds an AddPartUsageInfoFragment. It submits through SubmitPartUsageInfo
 * before popping, so the view model is used while the fragment is still the current destination.
 */
package app.talnovex.items;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.feature.parts.ui.addPartUsageInfo.SubmitPartUsageInfo;

import com.airbnb.mvrx.StateContainerKt;
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel;
import com.evteren.featureParts.ui.addPartUsageInfo.view.AddPartUsageInfoFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Submits the usage info through the fragment's view model, then navigates with the fragment's
 * NavController, going back.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final AddPartUsageInfoFragment fragment;

    public NavigateBackClickListener(AddPartUsageInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view1) {
        AddPartUsageInfoFragment addPartUsageInfoFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addPartUsageInfoFragment, "this$0");
        AddPartUsageInfoViewModel viewModel = addPartUsageInfoFragment.getViewModel();
        // withState hands the view model's current state straight to SubmitPartUsageInfo, which
        // also holds the view model.
        StateContainerKt.withState(viewModel, new SubmitPartUsageInfo(viewModel));
        Intrinsics.checkNotNullParameter(addPartUsageInfoFragment, "$this$findNavController");
        // Resolves the NavController that hosts this fragment; the Kotlin checks around it throw
        // if the fragment or the result is null.
        NavController findNavController = NavHostFragment.findNavController(addPartUsageInfoFragment);
        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
        // Goes back one destination; the boolean that says whether anything was popped is not
        // checked.
        findNavController.popBackStack();
    }
}
