/*
 * Describes a full-width text input row built on TextInputItemView. The model holds a container
 * ID, which must be set before addTo succeeds, plus a value, an editable flag and an update
 * listener, and bind copies these onto the view. After binding it only repeats the hash check and
 * toggles the view's children. unbind clears the listener and calls cancelJob on the view. Unlike
 * the picker models it implements EditorViewMarker, and its containerID builder returns that type.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Model for TextInputItemView
 */
public class TextInputViewModel
        extends EpoxyModel<TextInputItemView>
        implements GeneratedModel<TextInputItemView>, EditorViewMarker {
    /**
     * Only bit 1 is used: containerID sets it and addTo checks it.
     */
    public final BitSet assignedAttributes_EditorViewMarker = new BitSet(4);
    /**
     * In equals, hashCode and the partial rebind the value counts only by whether it is null.
     */
    public Object value_Object = null;

    public String containerID_String;

    public boolean editable_Boolean = false;

    public Function2<? super String, Object, Unit> updateListener_Function2 = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model added without a container ID fails here, when added rather than at bind time.
        if (!assignedAttributes_EditorViewMarker.get(1)) {
            throw new IllegalStateException("A value is required for setContainerID");
        }
    }

    @Override
    public void bind(TextInputItemView object) {
        // A full bind pushes all four attributes, setting the container ID and editable flag
        // before the value.
        object.setContainerID(containerID_String);
        object.setEditable(editable_Boolean);
        object.setValue(value_Object);
        object.setUpdateListener(updateListener_Function2);
    }

    @Override
    public void bind(TextInputItemView object, EpoxyModel<?> m) {
        if (!(m instanceof TextInputViewModel)) {
            object.setContainerID(containerID_String);
            object.setEditable(editable_Boolean);
            object.setValue(value_Object);
            object.setUpdateListener(updateListener_Function2);
            return;
        }
        TextInputViewModel that = (TextInputViewModel) m;
        if ((containerID_String != null ? !containerID_String.equals(that.containerID_String)
                : that.containerID_String != null)) {
            object.setContainerID(containerID_String);
        }
        if (editable_Boolean != that.editable_Boolean) {
            object.setEditable(editable_Boolean);
        }
        if ((value_Object == null) != (that.value_Object == null)) {
            object.setValue(value_Object);
        }
        if ((updateListener_Function2 == null) != (that.updateListener_Function2 == null)) {
            object.setUpdateListener(updateListener_Function2);
        }
    }

    @Override
    public void handlePostBind(final TextInputItemView object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed during the bind call.", position);
        // This is the only post-bind step: no text is formatted here, unlike the date and time
        // models.
        object.toggleChildrenEnabled();
    }

    @Override
    public void unbind(TextInputItemView object) {
        object.setUpdateListener(null);
        // Besides clearing the listener, unbind calls cancelJob on the view, which the picker
        // models do not do.
        object.cancelJob();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row take a whole grid row.
        return totalSpanCount;
    }

    @Override
    public EpoxyModel<TextInputItemView> id(long id) {
        super.id(id);
        return this;
    }

    public EditorViewMarker containerID(String containerID) {
        // A null container ID is rejected before bit 1 is set, so addTo still fails for it.
        if (containerID == null) {
            throw new IllegalArgumentException("containerID cannot be null");
        }
        assignedAttributes_EditorViewMarker.set(1);
        onMutation();
        containerID_String = containerID;
        return this;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View buildView(ViewGroup parent) {
        // The view is built in code, with match-parent width and wrap-content height;
        // getDefaultLayout throws because no layout resource is used.
        TextInputItemView value = new TextInputItemView(parent.getContext());
        value.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return value;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, TextInputItemView object, int position) {
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextInputViewModel)) return false;
        if (!super.equals(o)) return false;
        TextInputViewModel that = (TextInputViewModel) o;
        // For example, two models holding different non-null values are equal if their other
        // attributes match.
        if ((value_Object == null) != (that.value_Object == null)) return false;
        if (containerID_String != null ? !containerID_String.equals(that.containerID_String) : that.containerID_String != null)
            return false;
        if (editable_Boolean != that.editable_Boolean) return false;
        if ((updateListener_Function2 == null) != (that.updateListener_Function2 == null))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // four constant slots ahead of the model's own attributes
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        // The value adds only 1 or 0, so its content never affects the hash, which matches equals.
        result = 31 * result + (value_Object != null ? 1 : 0);
        result = 31 * result + (containerID_String != null ? containerID_String.hashCode() : 0);
        result = 31 * result + (editable_Boolean ? 1 : 0);
        result = 31 * result + (updateListener_Function2 != null ? 1 : 0);
        return result;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public String toString() {
        // The listener is left out of the text.
        return "TextInputViewModel_{"
                + "value_Object=" + value_Object
                + ", containerID_String=" + containerID_String
                + ", editable_Boolean=" + editable_Boolean
                + "}"
                + super.toString();
    }

    /**
     * onMutation runs before the write, so a model already added to a controller fails without
     * changing.
     */
    public TextInputViewModel value(Object value) {
        onMutation();
        this.value_Object = value;
        return this;
    }

    public TextInputViewModel editable(boolean editable) {
        onMutation();
        this.editable_Boolean = editable;
        return this;
    }

    public TextInputViewModel updateListener(Function2<? super String, Object, Unit> updateListener) {
        onMutation();
        this.updateListener_Function2 = updateListener;
        return this;
    }
}
