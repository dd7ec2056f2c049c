/*
 * Holds typed references to the views of the base alert dialog layout, which is inflated from
 * code. The static inflate method builds the view tree and looks up every required child by ID. It
 * returns a binding only when all of them are found; otherwise it throws naming the first missing
 * ID. Callers reach the title, description and buttons through the public fields, and reach the
 * root card through getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

/**
 * The fields are final and assigned once in the constructor, so a binding always refers to the
 * single view tree it was built from.
 */
public final class BaseAlertDialogBinding implements ViewBinding {
    /**
     * The root card that getRoot returns; the dialog host attaches this view, and the child views
     * below sit inside it.
     */
    public final CardView rootView;
    public final AppCompatButton buttonDismiss;
    public final AppCompatButton buttonDismissOutlined;
    public final AppCompatButton buttonOption1;
    public final AppCompatTextView textDialogDescription;
    public final AppCompatTextView textDialogTitle;

    /**
     * The arguments arrive in the order inflate looks the views up. Only the root, the first three
     * buttons and the two text views are stored in fields.
     */
    public BaseAlertDialogBinding(CardView cardView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = cardView;
        this.buttonDismiss = appCompatButton;
        this.buttonDismissOutlined = appCompatButton2;
        this.buttonOption1 = appCompatButton3;
        this.textDialogDescription = appCompatTextView;
        this.textDialogTitle = appCompatTextView2;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the view is left detached and the
     * caller decides where it goes.
     */
    public static BaseAlertDialogBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.base_alert_dialog, null, false);
        // i is updated to each ID just before that ID is looked up. When a lookup returns null, i
        // names that view in the exception below; for example, a missing title leaves i at
        // textDialogTitle.
        int i = R.id.buttonDismiss;
        AppCompatButton appCompatButton = (AppCompatButton) rootView.findViewById(R.id.buttonDismiss);
        if (appCompatButton != null) {
            i = R.id.buttonDismissOutlined;
            AppCompatButton appCompatButton2 = (AppCompatButton) rootView.findViewById(R.id.buttonDismissOutlined);
            if (appCompatButton2 != null) {
                i = R.id.buttonOption1;
                AppCompatButton appCompatButton3 = (AppCompatButton) rootView.findViewById(R.id.buttonOption1);
                if (appCompatButton3 != null) {
                    i = R.id.buttonOption2;
                    AppCompatButton appCompatButton4 = (AppCompatButton) rootView.findViewById(R.id.buttonOption2);
                    if (appCompatButton4 != null) {
                        i = R.id.cardViewContainer;
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.cardViewContainer);
                        if (constraintLayout != null) {
                            i = R.id.imageDialogAlertIcon;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) rootView.findViewById(R.id.imageDialogAlertIcon);
                            if (appCompatImageView != null) {
                                i = R.id.textDialogDescription;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) rootView.findViewById(R.id.textDialogDescription);
                                if (appCompatTextView != null) {
                                    i = R.id.textDialogTitle;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) rootView.findViewById(R.id.textDialogTitle);
                                    if (appCompatTextView2 != null) {
                                        // The layout root is cast to CardView, so a layout whose
                                        // root is a different type fails here with
                                        // ClassCastException rather than the missing-view error.
                                        return new BaseAlertDialogBinding((CardView) rootView, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, constraintLayout, appCompatImageView, appCompatTextView, appCompatTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, e.g.
        // "com.evteren.fieldserviceapp:id/buttonOption2" when that button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the same card that inflate passed in, never a new view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
