/*
 * Epoxy model for a full-width LandeTraOptionsHeader with no attributes, so two instances differ
 * only in what EpoxyModel tracks, such as the id. The header view is built in code rather than
 * inflated, so asking for a default layout throws. When added to a controller, addTo stores the
 * model's state. The pre-bind and post-bind hooks check that state and can throw if the model
 * changed after being added or while it was bound. withIds and addTo come from its builder
 * interface.
 */
package app.landetra.options.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class LandeTraOptionsHeaderModel extends EpoxyModel implements GeneratedModel, LandeTraOptionsHeaderModelBuilder {

    public LandeTraOptionsHeaderModel() {
    }

    @Override
    public View buildView(ViewGroup parent) {
        LandeTraOptionsHeader landeTraOptionsHeader = new LandeTraOptionsHeader(parent.getContext());
        // MATCH_PARENT width (-1) and WRAP_CONTENT height (-2) let the header stretch across the
        // list and size to its content.
        landeTraOptionsHeader.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return landeTraOptionsHeader;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Claiming all spans puts the header on its own grid row; with 4 spans the answer is 4.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long id) {
        // Overridden so the call returns this model; EpoxyModel keeps the id.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(Object obj) {
        LandeTraOptionsHeader landeTraOptionsHeader = (LandeTraOptionsHeader) obj;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        LandeTraOptionsHeader landeTraOptionsHeader = (LandeTraOptionsHeader) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        LandeTraOptionsHeader landeTraOptionsHeader = (LandeTraOptionsHeader) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object obj) {
        // Nothing to set on the header, because the model carries no attributes.
        LandeTraOptionsHeader landeTraOptionsHeader = (LandeTraOptionsHeader) obj;
    }

    @Override
    public void bind(Object obj, EpoxyModel other) {
        LandeTraOptionsHeader landeTraOptionsHeader = (LandeTraOptionsHeader) obj;
        if (other instanceof LandeTraOptionsHeaderModel) {
            LandeTraOptionsHeaderModel that = (LandeTraOptionsHeaderModel) other;
        }
    }

    @Override
    public LandeTraOptionsHeaderModelBuilder withIds(final Number[] ids) {
        // Picks EpoxyModel's id(Number...), which combines the numbers into one id and passes it
        // to id(long) above.
        id(ids);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LandeTraOptionsHeaderModel)) {
            return false;
        }
        // The outcome rests entirely on EpoxyModel's own comparison, since this class has no
        // fields.
        if (!super.equals(o)) {
            return false;
        }
        LandeTraOptionsHeaderModel that = (LandeTraOptionsHeaderModel) o;
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only scale the parent hash by 31^4 = 923521, wrapping on int
        // overflow; a parent hash of 3 becomes 2770563.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        // The printed label is LandeTraOptionsHeaderItemModel_ rather than the class name.
        return "LandeTraOptionsHeaderItemModel_{}" + super.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo and records the state that the bind hooks later compare against.
        addWithDebugValidation(epoxyController);
    }
}
