/*
 * Epoxy model pairing one TaskInfo with a FileInfoView; it has the same shape as MeInfoViewModel
 * but binds a different view class. The info is its only property. setInfo2 stores it after
 * onMutation(), bind pushes it to the view, and equals() and hashCode() compare it by value, so
 * Epoxy's diffing treats two models with equal info as the same content.
 */
package app.appointment.details.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.task.TaskInfo;

import java.util.BitSet;
import java.util.Objects;

/**
 * List model that shows one TaskInfo in a FileInfoView built in code. setInfo2 must be called
 * before addTo() runs.
 */
public class InfoViewModel extends EpoxyModel implements GeneratedModel, InfoViewModelBuilder {
    /**
     * Sized for the single required property; bit 0 is never cleared once set.
     */
    public final BitSet changedProperties;
    /**
     * Null until setInfo2 runs; after that it is always non-null, since the setter rejects null.
     */
    public TaskInfo info;

    public InfoViewModel() {
        this.changedProperties = new BitSet(1);
    }

    @Override
    public void bind(Object object) {
        FileInfoView view = (FileInfoView) object;
        view.setInfo(this.info);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        FileInfoView fileInfoView = (FileInfoView) object;
        if (!(previousModel instanceof InfoViewModel)) {
            // With no InfoViewModel to compare against, the info is set unconditionally.
            fileInfoView.setInfo(this.info);
        } else {
            InfoViewModel that = (InfoViewModel) previousModel;
            TaskInfo info = this.info;
            TaskInfo previousInfo = that.info;
            // Null-safe inequality: the view is rebound when exactly one side is null or equals()
            // reports a difference, and two nulls skip the call.
            if (info != null ? !info.equals(previousInfo) : previousInfo != null) {
                fileInfoView.setInfo(this.info);
            }
        }

    }

    @Override
    public void unbind(Object object) {
        // Nothing is released on unbind; the view keeps the last info it was given.
        FileInfoView view = (FileInfoView) object;
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        FrameLayout layout = new FileInfoView(viewGroup.getContext());
        // Full width and wrap-content height (-1 and -2 in Android's layout constants).
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return (View)layout;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column when placed in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Registration with the controller happens before the required-info check, so a missing
        // setInfo2 is reported after the model was added.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.changedProperties.get(0)) {
            throw new IllegalStateException("A value is required for setInfo");
        }
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        FileInfoView view = (FileInfoView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        FileInfoView view = (FileInfoView) object;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "InfoViewModel_{info_TaskInfo=" + this.info + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InfoViewModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            InfoViewModel that = (InfoViewModel)o;
            Objects.requireNonNull(that);
            if (this.info != null) {
                if (!this.info.equals(that.info)) {
                    return false;
                }
            } else if (that.info != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With a super.hashCode() of 7, these four zero terms give 7 * 923521 = 6464647 before
        // info's hash is added.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.info != null ? this.info.hashCode() : 0);
        return result;
    }

    public InfoViewModel id(Number... ids) {
        // Varargs id: the superclass combines the numbers into a single id, and this returns the
        // concrete type for chaining.
        super.id(ids);
        return this;
    }

    /**
     * Returns the builder interface, which declares no methods, so further chaining needs a
     * reference typed as InfoViewModel.
     */
    public InfoViewModelBuilder setInfo2(TaskInfo info) {
        // A null value is rejected here, so only a non-null value marks the bit that addTo() checks.
        if (info == null) {
            throw new IllegalArgumentException("info cannot be null");
        }
        this.changedProperties.set(0);
        onMutation();
        this.info = info;
        return this;
    }
}
