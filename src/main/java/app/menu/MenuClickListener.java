/*
 * Handles a click on one menu row by comparing the row's label string resource with four known
 * labels and, on a match, navigating the hosting fragment's NavController to a fixed deep-link
 * URI. A label that matches none of the four falls through, and the click does nothing. Each
 * instance holds the item and fragment it was built with, so it serves exactly one row.
 */
package app.menu;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.menu.model.MenuItem;

import com.evteren.fieldserviceapp.R;
import com.evteren.menu.ui.MenuFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final MenuItem item;

    public MenuClickListener(final MenuItem item, final MenuFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        MenuItem item = this.item;
        // Both checks throw a NullPointerException if the captured item or fragment is null,
        // before any navigation is attempted.
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The label resource id is the only key used to choose a destination, so two items that
        // share a label navigate to the same place.
        if (item.getLabelResId() == R.string.menu_profile) {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            // findNavController requires the fragment to sit inside a navigation host, and each
            // branch looks the controller up again at click time rather than caching it.
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(Uri.parse("fieldcode://profile"));
        }
        else if (item.getLabelResId() == R.string.menu_settings) {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(Uri.parse("fieldcode://settings"));
        }
        else if (item.getLabelResId() == R.string.menu_synchronization) {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(Uri.parse("fieldcode://sync"));
        }
        else if (item.getLabelResId() == R.string.menu_onboarding) {
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(Uri.parse("fieldcode://onboarding"));

        }
    }
}
