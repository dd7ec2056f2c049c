/*
 * Epoxy model that builds a SignatureOptionView in code and binds a SignatureOption and a click
 * listener to it. Callers set the item with item() and the listener with onClick() or
 * onClickListener() before the model is added to a controller, and addTo then demands the item.
 * The option and the listener's nullness feed equals and hashCode, which Epoxy uses to diff models
 * and, in the pre-bind and post-bind checks, to detect changes made after adding.
 */
package app.signature.ui;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.signature.ui.entity.SignatureOption;

import java.util.BitSet;

public class SignatureOptionViewModel extends EpoxyModel<SignatureOptionView>
                                   implements GeneratedModel<SignatureOptionView> , SignatureOptionModelBuilder {

    /**
     * Bit 0 records that item() was called, even when it was called with null.
     */
    public final BitSet assignedFlags = new BitSet(2);
    public SignatureOption option;
    public View.OnClickListener onClickListener = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // A model added without calling item() throws here, after it has already been passed to
        // the controller.
        if (!assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public SignatureOptionView buildView(ViewGroup parent) {
        SignatureOptionView view = new SignatureOptionView(parent.getContext());
        // Full width and wrapped height, with margin-capable params so the parent can apply
        // margins.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SignatureOptionView holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(SignatureOptionView holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public void bind(SignatureOptionView object, EpoxyModel otherModel) {
        // Without a previous model of this type everything is set; otherwise only what differs is
        // reapplied.
        if (!(otherModel instanceof SignatureOptionViewModel)) {
            object.setOnClick(onClickListener);
            object.setItem(option);
            return;
        }
        SignatureOptionViewModel that = (SignatureOptionViewModel) otherModel;
        // Listeners are compared only by nullness, so replacing one non-null listener with another
        // leaves the old listener on the view during this partial bind.
        if ((onClickListener == null) != (that.onClickListener == null)) {
            object.setOnClick(onClickListener);
        }
        if (option != null ? !option.equals(that.option) : that.option != null) {
            object.setItem(option);
        }
    }

    @Override
    public void bind(SignatureOptionView object) {
        object.setOnClick(onClickListener);
        object.setItem(option);
    }

    @Override
    public void unbind(SignatureOptionView holder) {
        // Only the listener is cleared; the item stays on the view until the next bind.
        holder.setOnClick(null);
    }

    public SignatureOptionModelBuilder withIds(Number[] ids) {
        super.id(ids);
        return this;
    }

    public SignatureOptionModelBuilder item(SignatureOption item) {
        // The flag is set and onMutation runs before the field changes, so a rejected change
        // leaves option as it was.
        assignedFlags.set(0);
        onMutation();
        this.option = item;
        return this;
    }

    /**
     * Same as onClickListener, under the name the model builder block uses.
     */
    public SignatureOptionModelBuilder onClick(View.OnClickListener onClick) {
        return onClickListener(onClick);
    }

    public SignatureOptionModelBuilder onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the total span count makes each option take a whole grid row, for example 3 of
        // 3 spans.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource is always an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<SignatureOptionView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SignatureOptionViewModel)) return false;
        if (!super.equals(o)) return false;

        SignatureOptionViewModel that = (SignatureOptionViewModel) o;

        if (option != null ? !option.equals(that.option) : that.option != null) return false;
        // Same nullness-only rule as in bind: two models with different non-null listeners compare
        // equal.
        if ((onClickListener == null) != (that.onClickListener == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four empty slots, each contributing 0
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (option != null ? option.hashCode() : 0);
        // Example: with super's hash h, no option and a listener, the result is 31^6·h + 1.
        result = 31 * result + (onClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SignatureOptionViewModel_{" +
                "item_SignatureOption=" + option +
                ", onClick_OnClickListener=" + onClickListener +
                "}" + super.toString();
    }
}
