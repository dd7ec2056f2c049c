/*
 * Binds the validation message layout, whose root is itself a text view. inflate creates it and
 * bind wraps that one view.
 */
package app.ui.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evteren.fieldserviceapp.R;

/**
 * Both fields hold the layout's single text view, which is also the root.
 */
public final class TwoTextBinding implements ViewBinding {

    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    public TwoTextBinding(AppCompatTextView firstText, AppCompatTextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        // Returns firstText as the root. Adding the root to a parent therefore adds the text view
        // itself.
        return firstText;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only if attachToParent is true, so
        // parent may be null only when it is false.
        View root = inflater.inflate(R.layout.validation_message_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both casts throw if the layout root is not an AppCompatTextView. Text set through either
     * field changes the one shared view.
     */
    public static TwoTextBinding bind(View rootView) {
        return new TwoTextBinding(
                (AppCompatTextView) rootView,
                (AppCompatTextView) rootView);
    }
}
