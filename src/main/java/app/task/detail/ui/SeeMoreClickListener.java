/*
 * Runs the SeeMoreView's current see-more callback, with no argument, when the view is tapped. The
 * callback is read at click time, and if none is set the tap does nothing.
 */
package app.task.detail.ui;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final SeeMoreView seeMoreView;

    public SeeMoreClickListener(SeeMoreView seeMoreView) {
        this.seeMoreView = seeMoreView;
    }

    @Override
    public final void onClick(View view) {
        Function0<Unit> onSeeMoreClick = seeMoreView.getOnSeeMoreClick();
        if (onSeeMoreClick != null) {
            onSeeMoreClick.invoke();
        }
    }
}
