package app.belsaza.ui;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

/**
 * Header model with no bound attributes, so two instances differ only in the state compared by
 * super.equals.
 */
public class BelsaZaHeadersModel extends s implements x, BelsaZaHeadersModelBuilder {

    public BelsaZaHeadersModel() {
    }

    @Override
    public View D(ViewGroup parent) {
        BelsaZaHeaderView belsaZaHeaderView = new BelsaZaHeaderView(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header takes the full width and fits
        // its height to the content.
        belsaZaHeaderView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return belsaZaHeaderView;
    }

    @Override
    public int E() {
        // The view is built in code in D, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int F(int totalSpanCount, int position, int itemCount) {
        // Always the total span count, whatever the position, so in a grid the header takes a
        // whole row.
        return totalSpanCount;
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public s H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public void P(Object obj) {
        BelsaZaHeaderView belsaZaHeaderView = (BelsaZaHeaderView) obj;
    }

    @Override
    public void g(Object obj, int position) {
        BelsaZaHeaderView belsaZaHeaderView = (BelsaZaHeaderView) obj;
        Q("The model was changed during the bind call.", position);
    }

    @Override
    public void t(w holder, Object obj, int position) {
        BelsaZaHeaderView belsaZaHeaderView = (BelsaZaHeaderView) obj;
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void A(Object obj) {
        BelsaZaHeaderView belsaZaHeaderView = (BelsaZaHeaderView) obj;
    }

    @Override
    public void B(Object obj, s other) {
        BelsaZaHeaderView belsaZaHeaderView = (BelsaZaHeaderView) obj;
        if (other instanceof BelsaZaHeadersModel) {
            BelsaZaHeadersModel that = (BelsaZaHeadersModel) other;
        }
    }

    @Override
    public BelsaZaHeadersModelBuilder withIds(final Number[] ids) {
        J(ids);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BelsaZaHeadersModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BelsaZaHeadersModel that = (BelsaZaHeadersModel) o;
        // There are no fields to compare, so equality rests on the type check and super.equals.
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds 0, so a base hash h becomes h × 923521 (31^4), with
        // int overflow wrapping around.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public String toString() {
        return "BelsaZaHeadersModel_{}" + super.toString();
    }

    @Override
    public void y(b.c.a.n epoxyController) {
        epoxyController.addInternal(this);
        z(epoxyController);
    }
}
