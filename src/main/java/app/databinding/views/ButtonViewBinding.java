/*
 * Holds direct references to a button screen's views: a constraint layout as root, a button and
 * two text views. Callers reach them through fields, and getRoot hands the layout back through the
 * ViewBinding interface.
 */
package app.databinding.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonViewBinding implements ViewBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The two text views are matched by position: the first becomes titleView and the second
     * subtitleView.
     */
    public ButtonViewBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, View view) {
        this.root = constraintLayout;
        this.actionButton = appCompatButton;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
