/*
 * View binding over a FrameLayout root that keeps the first three of its four TextView arguments;
 * both ImageView arguments and the fourth TextView are accepted but not stored, so no field
 * reaches them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameLabelsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public FrameLabelsBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = frameLayout;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
