/*
 * Handles the back button of a title bar in two steps. It first runs the bar's optional back
 * callback, then navigates up through the navigation controller that owns the bar.
 */
package app.ui.label;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.evteren.commonUi.custom.TitleBarView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateUpClickListener implements View.OnClickListener {
    public final TitleBarView titleBar;

    public NavigateUpClickListener(TitleBarView titleBarView) {
        this.titleBar = titleBarView;
    }

    @Override
    public final void onClick(View view) {
        TitleBarView titleBarView = this.titleBar;
        int constant = TitleBarView.INIT_CONSTANT;
        Intrinsics.checkNotNullParameter(titleBarView, "this$0");
        // The callback runs before navigateUp, so it still sees the current destination; a null
        // callback is skipped.
        Function0<Unit> function0 = titleBarView.onBackAction;
        if (function0 != null) {
            function0.invoke();
        }
        Intrinsics.checkNotNullParameter(titleBarView, "$this$findNavController");
        // Navigation.findNavController throws IllegalStateException if the bar is not inside a
        // navigation host.
        NavController navController = Navigation.findNavController(titleBarView);
        Intrinsics.checkNotNullExpressionValue(navController, "Navigation.findNavController(this)");
        navController.navigateUp();
    }
}
