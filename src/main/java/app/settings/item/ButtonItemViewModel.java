/*
 * Epoxy model for a LogOutItemView built in code, whose only attribute is the click listener
 * passed to setLogOutListener. The listener is written on bind and cleared on unbind. Changes are
 * guarded by onMutation and by the pre-bind and post-bind checks Epoxy uses to detect changes made
 * after the model is added.
 */
package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ButtonItemViewModel extends EpoxyModel implements GeneratedModel, ButtonItemModelBuilder {

    public View.OnClickListener buttonClickListener = null;

    @Override
    public void bind(Object obj) {
        LogOutItemView profileActionItemView = (LogOutItemView) obj;
        profileActionItemView.setLogOutListener(this.buttonClickListener);
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        LogOutItemView profileActionItemView = (LogOutItemView) obj;
        if (!(epoxyModel instanceof ButtonItemViewModel)) {
            profileActionItemView.setLogOutListener(this.buttonClickListener);
            return;
        }
        ButtonItemViewModel buttonActionItemViewModel = (ButtonItemViewModel) epoxyModel;
        // Only the null-ness of the two listeners is compared, so a rebind from one non-null
        // listener to another does not call setLogOutListener.
        if ((this.buttonClickListener == null) != (buttonActionItemViewModel.buttonClickListener == null)) {
            profileActionItemView.setLogOutListener(this.buttonClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        LogOutItemView profileActionItemView = new LogOutItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item spans the full width.
        profileActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return profileActionItemView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ButtonItemViewModel id(long id) {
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

    /**
     * Clearing the listener when the view is unbound keeps a recycled view from calling this
     * model's handler.
     */
    @Override
    public void unbind(Object obj) {
        ((LogOutItemView) obj).setLogOutListener((View.OnClickListener) null);
    }

    public ButtonItemViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs before the write, so Epoxy can reject a change to a model already added to a
     * controller.
     */
    public ButtonItemViewModel setButtonClickListener(View.OnClickListener onClickListener) {
        onMutation();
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
        // Equality, like the diff in bind, uses listener presence only, so two models with
        // different non-null listeners are equal.
        return (this.buttonClickListener == null) == (buttonActionItemViewModel.buttonClickListener == null);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        // The zero terms leave 31^5 times the super hash, plus 1 when a listener is set. With a
        // super hash of 2 and a listener, that is 2 * 28629151 + 1 = 57258303.
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31 + (this.buttonClickListener != null ? 1 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ButtonItemViewModel_{buttonClickListener_OnClickListener=");
        builder.append(this.buttonClickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // addWithDebugValidation records the model's state so handlePreBind and handlePostBind can
        // report a change made after this point.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }
}
