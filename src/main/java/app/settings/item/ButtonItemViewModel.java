package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

/**
 * Model for a LogOutItemView built in code. Its only state is the listener passed to
 * setLogOutListener.
 */
public class ButtonItemViewModel extends s implements x, ButtonItemModelBuilder {

    public View.OnClickListener buttonClickListener = null;

    @Override
    public void A(Object obj) {
        LogOutItemView profileActionItemView = (LogOutItemView) obj;
        profileActionItemView.setLogOutListener(this.buttonClickListener);
    }

    @Override
    public void B(Object obj, s epoxyModel) {
        LogOutItemView profileActionItemView = (LogOutItemView) obj;
        if (!(epoxyModel instanceof ButtonItemViewModel)) {
            profileActionItemView.setLogOutListener(this.buttonClickListener);
            return;
        }
        ButtonItemViewModel buttonActionItemViewModel = (ButtonItemViewModel) epoxyModel;
        // Only a change between null and non-null rebinds. A different non-null listener is not
        // applied to a reused view.
        if ((this.buttonClickListener == null) != (buttonActionItemViewModel.buttonClickListener == null)) {
            profileActionItemView.setLogOutListener(this.buttonClickListener);
        }
    }

    @Override
    public View D(ViewGroup viewGroup) {
        LogOutItemView profileActionItemView = new LogOutItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        profileActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return profileActionItemView;
    }

    @Override
    public int E() {
        // Always throws, because the view comes from D and not from a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public s H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public int F(int spanCount, int position, int itemCount) {
        return spanCount;
    }

    @Override
    public int G() {
        return 0;
    }

    /**
     * Clears the listener so a recycled view holds no reference to it.
     */
    @Override
    public void P(Object obj) {
        ((LogOutItemView) obj).setLogOutListener((View.OnClickListener) null);
    }

    public ButtonItemModelBuilder id(Number[] ids) {
        J(ids);
        return this;
    }

    /**
     * M() runs before the field is written, as in every setter of these models.
     */
    public ButtonItemModelBuilder setButtonClickListener(View.OnClickListener onClickListener) {
        M();
        this.buttonClickListener = onClickListener;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ButtonItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ButtonItemViewModel buttonActionItemViewModel = (ButtonItemViewModel) obj;
        // Equality looks only at whether a listener is set, matching the 1/0 term in hashCode.
        return (this.buttonClickListener == null) == (buttonActionItemViewModel.buttonClickListener == null);
    }

    @Override
    public void g(Object obj, int position) {
        Q("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31 + (this.buttonClickListener != null ? 1 : 0);
    }

    @Override
    public void t(w epoxyViewHolder, Object obj, int position) {
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ButtonItemViewModel_{buttonClickListener_OnClickListener=");
        builder.append(this.buttonClickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void y(n epoxyController) {
        epoxyController.addInternal(this);
        z(epoxyController);
    }
}
