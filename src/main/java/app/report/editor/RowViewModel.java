/*
 * Describes one group row for an Epoxy list, which shows a label plus duplicate and remove
 * buttons. Builder methods store values, call onMutation, and record that the group was set; addTo
 * refuses a model without a group. bind pushes the stored values onto a RowItemView, and
 * handlePostBind then reads them back from the view to set up the buttons and label. equals and
 * hashCode compare the group by value and the listeners only by null-ness, so Epoxy's diffing sees
 * a new non-null listener as no change.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evteren.fieldserviceapp.R;

import app.ui.binding.ImageButtonLabelBinding;
import app.element.item.GroupItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

/**
 * Model for RowItemView, the row shown for a group below the top level
 */
public class RowViewModel
        extends EpoxyModel<RowItemView>
        implements GeneratedModel<RowItemView> {
    /**
     * Only bit 0 is used. group sets it, and addTo reads it to reject a model whose group was
     * never set.
     */
    public final BitSet assignedAttributes_rowModel = new BitSet(4);
    public GroupItem group_GroupItem;

    public boolean editable_Boolean = false;

    public View.OnClickListener duplicateListener_OnClickListener = null;

    public View.OnClickListener removeListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        // The required-group check runs after the model has been handed to the controller, so a
        // missing group fails during the controller's model build.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedAttributes_rowModel.get(0)) {
            throw new IllegalStateException("A value is required for group");
        }
    }

    /**
     * Full bind for a fresh view: all four values are pushed, and the group is written straight
     * into the view's field.
     */
    @Override
    public void bind(RowItemView object) {
        object.setEditable(editable_Boolean);
        object.setDuplicateListener(duplicateListener_OnClickListener);
        object.setRemoveListener(removeListener_OnClickListener);
        object.group = group_GroupItem;
    }

    /**
     * Partial rebind against the previous model. A previous model of another type gets every
     * value, as in the full bind; otherwise only values that differ are pushed.
     */
    @Override
    public void bind(RowItemView object, EpoxyModel<?> m) {
        if (!(m instanceof RowViewModel)) {
            object.setEditable(editable_Boolean);
            object.setDuplicateListener(duplicateListener_OnClickListener);
            object.setRemoveListener(removeListener_OnClickListener);
            object.group = group_GroupItem;
            return;
        }
        RowViewModel that = (RowViewModel) m;
        if (editable_Boolean != that.editable_Boolean) {
            object.setEditable(editable_Boolean);
        }
        // A listener is pushed again only when it switches between null and non-null, so a
        // replaced non-null listener is not re-set here.
        if ((duplicateListener_OnClickListener == null)
                != (that.duplicateListener_OnClickListener == null)) {
            object.setDuplicateListener(duplicateListener_OnClickListener);
        }
        if ((removeListener_OnClickListener == null)
                != (that.removeListener_OnClickListener == null)) {
            object.setRemoveListener(removeListener_OnClickListener);
        }
        if ((group_GroupItem != null ? !group_GroupItem.equals(that.group_GroupItem)
                : that.group_GroupItem != null)) {
            object.group = group_GroupItem;
        }
    }

    /**
     * Runs after bind has stored its values on the view, so the getters below return this model's
     * values. For example, a duplicatable, non-copy group in edit mode shows only the first
     * button, while a duplicatable copy shows both.
     */
    @Override
    public void handlePostBind(RowItemView object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
        ImageButtonLabelBinding binding = object.binding;
        // Action buttons only show while editing and when the group allows them
        if (object.getGroup().getDuplicatable() && object.getEditable()) {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.firstButton.setOnClickListener(object.getDuplicateListener());
            // The remove button can only appear inside the duplicatable branch, and only on a copy.
            // A copy that is not duplicatable shows neither button.
            if (object.getGroup().isCopy()) {
                binding.secondButton.setVisibility(View.VISIBLE);
                binding.secondButton.setOnClickListener(object.getRemoveListener());
            } else {
                binding.secondButton.setVisibility(View.GONE);
            }
        } else {
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
        }
        // The label is disabled outside edit mode, whatever the group allows.
        binding.label.setEnabled(object.getEditable());
        TextView title = binding.label;
        String label = object.getGroup().getLabel();
        // A group without a label gets the label_no_label string from resources.
        title.setText(label == null ? object.getContext().getString(R.string.label_no_label) : label);
    }

    @Override
    public void unbind(RowItemView object) {
        // Only the listeners are cleared, so a recycled view holds no callbacks; the group and
        // editable flag stay until the next bind.
        object.setDuplicateListener(null);
        object.setRemoveListener(null);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row spans every column of a grid.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<RowItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is created in code at full width and wrapped height, which is why
        // getDefaultLayout has no layout to return.
        RowItemView value = new RowItemView(parent.getContext());
        value.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return value;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, RowItemView object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof RowViewModel)) return false;
        if (!super.equals(o)) return false;
        RowViewModel that = (RowViewModel) o;
        // The group is compared with equals, while the editable flag and the listeners' null-ness
        // decide the rest.
        if (group_GroupItem != null ? !group_GroupItem.equals(that.group_GroupItem) : that.group_GroupItem != null)
            return false;
        if (editable_Boolean != that.editable_Boolean) return false;
        if ((duplicateListener_OnClickListener == null)
                != (that.duplicateListener_OnClickListener == null))
            return false;
        if ((removeListener_OnClickListener == null)
                != (that.removeListener_OnClickListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same attributes as equals, with the listeners reduced to 1 or 0, so models that
        // are equal also hash the same.
        int result = super.hashCode();
        // four constant slots ahead of the model's own attributes
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (group_GroupItem != null ? group_GroupItem.hashCode() : 0);
        result = 31 * result + (editable_Boolean ? 1 : 0);
        result = 31 * result + (duplicateListener_OnClickListener != null ? 1 : 0);
        result = 31 * result + (removeListener_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        return "RowViewModel_{"
                + "group_GroupItem=" + group_GroupItem
                + ", editable_Boolean=" + editable_Boolean
                + ", duplicateListener_OnClickListener=" + duplicateListener_OnClickListener
                + ", removeListener_OnClickListener=" + removeListener_OnClickListener
                + "}"
                + super.toString();
    }

    public RowViewModel group(GroupItem group) {
        // A null group is rejected before bit 0 is set, so a failed call leaves the model
        // unmarked.
        if (group == null) {
            throw new IllegalArgumentException("group cannot be null");
        }
        assignedAttributes_rowModel.set(0);
        onMutation();
        this.group_GroupItem = group;
        return this;
    }

    public RowViewModel editable(boolean editable) {
        // onMutation runs before the field changes, so a model that may no longer change is
        // rejected before it is altered.
        onMutation();
        this.editable_Boolean = editable;
        return this;
    }

    public RowViewModel duplicateListener(View.OnClickListener duplicateListener) {
        onMutation();
        this.duplicateListener_OnClickListener = duplicateListener;
        return this;
    }

    public RowViewModel removeListener(View.OnClickListener removeListener) {
        onMutation();
        this.removeListener_OnClickListener = removeListener;
        return this;
    }
}
