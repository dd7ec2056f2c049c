/*
 * Epoxy model for the AddPartUsageInfoHeaderView with no properties of its own. The view is built
 * in code at full width and content height, both bind methods set nothing, and equality and
 * hashing rest on the inherited fields alone. Two instances with the same inherited state
 * therefore compare equal, so diffing never finds a data change that calls for a rebind.
 */
package app.talnovex.items;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TalnoVexHeaderItemModel extends EpoxyModel<AddPartUsageInfoHeaderView> implements GeneratedModel<AddPartUsageInfoHeaderView>, TalnoVexHeaderModelBuilder {
    @Override
    public AddPartUsageInfoHeaderView buildView(ViewGroup parent) {
        AddPartUsageInfoHeaderView view = new AddPartUsageInfoHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(AddPartUsageInfoHeaderView object) {
    }

    /**
     * Both branches end without touching the view; there is no state to carry over from a previous
     * model.
     */
    @Override
    public void bind(AddPartUsageInfoHeaderView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof TalnoVexHeaderItemModel)) {
            return;
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, AddPartUsageInfoHeaderView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AddPartUsageInfoHeaderView object, int position) {
        // Only the mutation check runs; the header needs no work after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Nothing was attached in bind, so there is nothing to release.
     */
    @Override
    public void unbind(AddPartUsageInfoHeaderView object) {
    }

    @Override
    public EpoxyModel<AddPartUsageInfoHeaderView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public TalnoVexHeaderModelBuilder ids(Number[] ids) {
        // Delegates to the inherited id(Number...) overload and returns the builder type.
        id(ids);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TalnoVexHeaderItemModel)) return false;
        if (!super.equals(o)) return false;
        // With no fields to compare, the result is decided by super.equals.
        TalnoVexHeaderItemModel that = (TalnoVexHeaderItemModel) o;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the inherited hash and constant terms go in, which stays consistent with equals.
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return "TalnoVexHeaderItemModel_{"
                + "}" + super.toString();
    }
}
