package app.menu;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.permission.model.MenuItemData;

import com.evteren.fieldserviceapp.R;
import com.evteren.menu.ui.MenuFragment;

import e.f0.c.k;

/**
 * Turns a menu tap into deep-link navigation, chosen by the item's label resource id. Labels other
 * than the four checked here do nothing.
 */
public final class MenuClickListener implements View.OnClickListener {
    public final MenuFragment fragment;
    public final MenuItemData item;

    public MenuClickListener(final MenuItemData item, final MenuFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment fragment = this.fragment;
        MenuItemData item = this.item;
        k.e(item, "$item");
        k.e(fragment, "this$0");

        // Matching is on the label string id, so giving this string to another item also changes
        // where that item navigates.
        if (item.labelResId == R.string.menu_profile) {
            k.f(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.y0(fragment);
            k.b(navController, "NavHostFragment.findNavController(this)");
            // Each branch resolves the nav controller from the fragment at click time, so the
            // fragment must still be attached when the tap arrives.
            navController.f(Uri.parse("fieldcode://profile"));
        }
        else if (item.labelResId == R.string.menu_settings) {
            k.f(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.y0(fragment);
            k.b(navController, "NavHostFragment.findNavController(this)");
            navController.f(Uri.parse("fieldcode://settings"));
        }
        else if (item.labelResId == R.string.menu_synchronization) {
            k.f(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.y0(fragment);
            k.b(navController, "NavHostFragment.findNavController(this)");
            navController.f(Uri.parse("fieldcode://sync"));
        }
        else if (item.labelResId == R.string.menu_onboarding) {
            k.f(fragment, "$this$findNavController");
            NavController navController = NavHostFragment.y0(fragment);
            k.b(navController, "NavHostFragment.findNavController(this)");
            navController.f(Uri.parse("fieldcode://onboarding"));

        }
    }
}
