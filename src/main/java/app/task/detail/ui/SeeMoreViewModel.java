/*
 * Epoxy model for a full-width SeeMoreView row that carries a child count, an expanded flag and a
 * tap callback. Bind pushes the three values onto the view. Post-bind attaches a
 * SeeMoreClickListener that reads the callback from the view on each tap, and unbind clears that
 * callback so a recycled view does nothing when tapped. Equality and hashing treat the callback
 * only as set or unset.
 */
package app.task.detail.ui;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public class SeeMoreViewModel extends EpoxyModel implements GeneratedModel {
    public int childCount = 0;
    public boolean isExpanded = false;
    /**
     * Null means taps on the bound view are ignored, since SeeMoreClickListener skips a missing
     * callback.
     */
    public Function0<Unit> onSeeMoreClick = null;

    @Override
    public void bind(java.lang.Object object) {
        SeeMoreView seeMoreView = (SeeMoreView) object;
        seeMoreView.setChildCount(this.childCount);
        seeMoreView.setIsExpanded(this.isExpanded);
        seeMoreView.setOnSeeMoreClick(this.onSeeMoreClick);
    }

    @Override
    public void bind(java.lang.Object object, EpoxyModel model) {
        SeeMoreView seeMoreView = (SeeMoreView) object;
        if (!(model instanceof SeeMoreViewModel)) {
            seeMoreView.setChildCount(this.childCount);
            seeMoreView.setIsExpanded(this.isExpanded);
            seeMoreView.setOnSeeMoreClick(this.onSeeMoreClick);
            return;
        }
        SeeMoreViewModel that = (SeeMoreViewModel) model;
        if (this.childCount != that.childCount) {
            seeMoreView.setChildCount(this.childCount);
        }
        if (this.isExpanded != that.isExpanded) {
            seeMoreView.setIsExpanded(this.isExpanded);
        }
        // Callbacks are compared only by whether each is null, which matches equals and hashCode.
        if ((this.onSeeMoreClick == null) != (that.onSeeMoreClick == null)) {
            seeMoreView.setOnSeeMoreClick(this.onSeeMoreClick);
        }
    }

    @Override
    public android.view.View buildView(ViewGroup parent) {
        java.lang.Object viewObject = new SeeMoreView(parent.getContext());
        android.view.View view = (android.view.View) viewObject;
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getDefaultLayout() {
        throw new java.lang.UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the row is always full width whatever the column count.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public void unbind(java.lang.Object object) {
        SeeMoreView seeMoreView = (SeeMoreView) object;
        // Clearing the callback turns the listener attached in handlePostBind into a no-op until
        // the view is bound again.
        seeMoreView.setOnSeeMoreClick(null);
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof SeeMoreViewModel))
            return false;
        if (!super.equals(o)) {
            return false;
        }
        SeeMoreViewModel that = (SeeMoreViewModel) o;
        Objects.requireNonNull(that);
        if (this.childCount != that.childCount) {
            return false;
        }
        if (this.isExpanded != that.isExpanded) {
            return false;
        }
        if ((onSeeMoreClick == null) != (that.onSeeMoreClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(java.lang.Object object, int position) {
        SeeMoreView seeMoreView = (SeeMoreView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // A new listener is attached on each bind. It holds the view, not this model, so it always
        // uses the callback that is on the view at tap time.
        seeMoreView.setOnClickListener(new SeeMoreClickListener(seeMoreView));
    }

    @Override
    public int hashCode() {
        // Example: an expanded row with a callback adds 1 for isExpanded and 1 for the callback in
        // the last two steps, on top of childCount.
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + childCount;
        result = 31 * result + (isExpanded ? 1 : 0);
        result = 31 * result + (onSeeMoreClick != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, java.lang.Object object, int position) {
        SeeMoreView seeMoreView = (SeeMoreView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public java.lang.String toString() {
        // The callback is left out of the text.
        java.lang.String result = "SeeMoreViewModel_{" +
                "childCount_Int=" + childCount +
                ", isExpanded_Boolean=" + isExpanded +
                "}" +
                super.toString();
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // No field is required here, so nothing is checked after adding.
        addWithDebugValidation(controller);
    }

    /**
     * Any int is accepted, and the view receives it unchanged on bind.
     */
    public SeeMoreViewModel childCount(int childCount) {
        onMutation();
        this.childCount = childCount;
        return this;
    }

    public SeeMoreViewModel isExpanded(boolean isExpanded) {
        onMutation();
        this.isExpanded = isExpanded;
        return this;
    }

    public SeeMoreViewModel onSeeMoreClick(Function0<Unit> onSeeMoreClick) {
        onMutation();
        this.onSeeMoreClick = onSeeMoreClick;
        return this;
    }
}
