package app.talnovex.items;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.feature.parts.ui.addPartUsageInfo.SubmitPartUsageInfo;

import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel;
import com.evteren.featureParts.ui.addPartUsageInfo.view.AddPartUsageInfoFragment;

import e.f0.c.Intrinsics;

/**
 * Submits the usage info through the fragment's view model, then navigates with the fragment's
 * NavController.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
    public final AddPartUsageInfoFragment fragment;

    public NavigateBackClickListener(AddPartUsageInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view1) {
        AddPartUsageInfoFragment addPartUsageInfoFragment = this.fragment;
        int i = AddPartUsageInfoFragment.DEFAULT_INDEX;
        Intrinsics.e(addPartUsageInfoFragment, "this$0");
        AddPartUsageInfoViewModel viewModel = addPartUsageInfoFragment.getViewModel();
        // The submit is issued before leaving the screen. findNavController needs the fragment
        // still attached to its navigation host.
        viewModel.t(new SubmitPartUsageInfo(viewModel));
        Intrinsics.f(addPartUsageInfoFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(addPartUsageInfoFragment);
        Intrinsics.b(findNavController, "NavHostFragment.findNavController(this)");
        findNavController.j();
    }
}
