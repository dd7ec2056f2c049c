package app.navigation;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.evteren.fieldserviceapp.R;
import app.navigation2.BottomNavItem;
import com.evteren.fieldserviceapp.navigation.NavigationFacilitator;

// Keeps the bottom navigation's selected item in step with the graph of the current destination.
public final class BottomNavSyncListener implements NavController.OnDestinationChangedListener {
    public final NavigationFacilitator facilitator;

    public BottomNavSyncListener(NavigationFacilitator facilitator) {
        this.facilitator = facilitator;
    }

    /**
     * Only destinations whose parent graph is appointments, menu or parts change the selection;
     * any other graph, or no parent, returns early.
     */
    @Override
    public final void onDestinationChanged(NavController noName_0, NavDestination destination, Bundle bundle) {
        NavigationFacilitator this_ = this.facilitator;
        NavGraph parent = destination.getParent();
        Integer graphId = parent == null ? null : parent.getId();

        int selectedId;
        if (graphId != null && graphId.intValue() == R.id.nav_appointment) {
            selectedId = BottomNavItem.HOME.getIndex();
        } else if (graphId != null && graphId.intValue() == R.id.nav_menu) {
            selectedId = BottomNavItem.MORE.getIndex();
        } else if (graphId != null && graphId.intValue() == R.id.nav_parts) {
            selectedId = BottomNavItem.PARTS.getIndex();
        } else {
            return; // No update needed
        }
        // Bottom navigation must be set by now, but this is checked only for the three mapped
        // graphs.
        BottomNavigationView bottomNavigation = this_.bottomNavigation;
        if (!(bottomNavigation != null)) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // Set only when different, so an already matching selection is left untouched.
        if (bottomNavigation.getSelectedItemId() != selectedId) {
            // Checks the item as NavigationUI does: setSelectedItemId would run the item-selected
            // listener, which navigates (and pops a screen just reached from another tab).
            MenuItem item = bottomNavigation.getMenu().findItem(selectedId);
            if (item != null) item.setChecked(true);
        }
    }
}
