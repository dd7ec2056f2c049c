package app.talnovex.items;

import android.view.ViewGroup;

import b.c.a.EpoxyController;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

/**
 * Model for the header, which has no properties of its own. Equality and hashing therefore rest
 * entirely on the base class.
 */
public class TalnoVexHeaderItemModel extends s<AddPartUsageInfoHeaderView> implements x<AddPartUsageInfoHeaderView>, TalnoVexHeaderModelBuilder {
    @Override
    public AddPartUsageInfoHeaderView D(ViewGroup parent) {
        AddPartUsageInfoHeaderView view = new AddPartUsageInfoHeaderView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void y(EpoxyController controller) {
        controller.addInternal(this);
        z(controller);
    }

    /**
     * There are no properties to copy onto the view.
     */
    @Override
    public void A(AddPartUsageInfoHeaderView object) {
    }

    @Override
    public void B(AddPartUsageInfoHeaderView object, s previousModel) {
        // With no properties, there is nothing to update whether or not the previous model is the
        // same type.
        if (!(previousModel instanceof TalnoVexHeaderItemModel)) {
            return;
        }
    }

    @Override
    public void t(w holder, AddPartUsageInfoHeaderView object, int position) {
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void g(AddPartUsageInfoHeaderView object, int position) {
        Q("The model was changed during the bind call.", position);
    }

    @Override
    public void P(AddPartUsageInfoHeaderView object) {
    }

    @Override
    public s<AddPartUsageInfoHeaderView> H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int F(int defaultRes, int bottomPadding, int topPadding) {
        return defaultRes;
    }

    @Override
    public int G() {
        return 0;
    }

    /**
     * Passes the ids on and returns this model so calls can be chained.
     */
    @Override
    public TalnoVexHeaderModelBuilder ids(Number[] ids) {
        J(ids);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TalnoVexHeaderItemModel)) return false;
        if (!super.equals(o)) return false;
        TalnoVexHeaderItemModel that = (TalnoVexHeaderItemModel) o;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The zero terms only multiply by 31. No fields of this class contribute to the hash.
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
