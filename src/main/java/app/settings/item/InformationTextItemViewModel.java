/*
 * Epoxy model with no attributes for an InformationItemView built in code. It only creates the
 * view at full width, so the view shows whatever it sets up itself. Its identity comes from the
 * superclass, through id and the inherited equals and hashCode.
 */
package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class InformationTextItemViewModel extends EpoxyModel implements GeneratedModel, InformationTextItemModelBuilder {

    @Override
    public void bind(Object obj) {
        // Neither bind method writes to the view, since the model has no fields to transfer.
        InformationItemView informationItemView = (InformationItemView) obj;
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        InformationItemView informationItemView = (InformationItemView) obj;
        if (epoxyModel instanceof InformationTextItemViewModel) {
            InformationTextItemViewModel informationActionItemViewModel = (InformationTextItemViewModel) epoxyModel;
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        InformationItemView informationActionItemView = new InformationItemView(viewGroup.getContext());
        informationActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return informationActionItemView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public InformationTextItemViewModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public void unbind(Object obj) {
        // Bind sets no listener or state, so unbind has nothing to clear.
        InformationItemView informationItemView = (InformationItemView) obj;
    }

    public InformationTextItemViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InformationTextItemViewModel)) {
            return false;
        }
        // With no fields of its own, two models are equal exactly when the superclass says so.
        if (!super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        // The zero terms leave 31^4 times the super hash, for example 923521 for a super hash of
        // 1.
        return (((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Throws if the model's state changed between being added to the controller and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        return new StringBuilder("InformationTextItemViewModel_{}").append(super.toString()).toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // addWithDebugValidation records the state that handlePreBind and handlePostBind compare
        // against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }
}
