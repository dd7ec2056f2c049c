/*
 * Exposes a constraint-layout root with a title and a subtitle text view, all fixed at
 * construction, and returns that layout from getRoot.
 */
package app.databinding.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * Both text views have the same type, so swapping the second and third arguments still
     * compiles but puts the subtitle in titleView.
     */
    public TextViewBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.root = constraintLayout;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
