/*
 * Epoxy model for a PartLabelView that shows one styled label from three Android resource ids: a
 * string for the text, a color for the text color and a drawable for the background. bind copies
 * the ids onto the view, and handlePostBind resolves them through the view's context and applies
 * them to the binding's TextView. Setters call onMutation, so later changes to an added model are
 * caught by the pre- and post-bind validation.
 */
package app.partdetails.actions;

import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class PartLabelModel extends EpoxyModel<PartLabelView> implements GeneratedModel<PartLabelView> {
    /**
     * Each int is a resource id. Left at 0, none of them resolves, because 0 is never a valid
     * resource id, so all three must be set before the model is bound.
     */
    public int labelText_Int = 0;
    public int labelTextColor_Int = 0;
    public int labelBackground_Int = 0;

    public PartLabelModel labelText(int labelText) {
        onMutation();
        this.labelText_Int = labelText;
        return this;
    }

    public PartLabelModel labelTextColor(int labelTextColor) {
        onMutation();
        this.labelTextColor_Int = labelTextColor;
        return this;
    }

    public PartLabelModel labelBackground(int labelBackground) {
        onMutation();
        this.labelBackground_Int = labelBackground;
        return this;
    }

    @Override
    public PartLabelView buildView(ViewGroup parent) {
        PartLabelView view = new PartLabelView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(PartLabelView object) {
        object.setLabelBackground(labelBackground_Int);
        object.setLabelText(labelText_Int);
        object.setLabelTextColor(labelTextColor_Int);
    }

    /**
     * With a previous PartLabelModel, only the ids that differ are set again; any other model type
     * gets all three.
     */
    @Override
    public void bind(PartLabelView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof PartLabelModel)) {
            object.setLabelBackground(labelBackground_Int);
            object.setLabelText(labelText_Int);
            object.setLabelTextColor(labelTextColor_Int);
            return;
        }
        PartLabelModel that = (PartLabelModel) previousModel;
        if (labelBackground_Int != that.labelBackground_Int) {
            object.setLabelBackground(labelBackground_Int);
        }
        if (labelText_Int != that.labelText_Int) {
            object.setLabelText(labelText_Int);
        }
        if (labelTextColor_Int != that.labelTextColor_Int) {
            object.setLabelTextColor(labelTextColor_Int);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PartLabelView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PartLabelView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextView textViewLabel = object.getBinding().text;
        // Each id is read back from the view, which bind has just updated, and resolved here:
        // getString for the text, ContextCompat.getColor for the color int and getDrawable for the
        // background.
        textViewLabel.setText(textViewLabel.getContext().getString(object.getLabelText()));
        textViewLabel.setTextColor(androidx.core.content.ContextCompat.getColor(textViewLabel.getContext(), object.getLabelTextColor()));
        textViewLabel.setBackground(textViewLabel.getContext().getDrawable(object.getLabelBackground()));
        // -2 is WRAP_CONTENT, so the label is only as wide as its text, while the view itself
        // stays MATCH_PARENT from buildView.
        textViewLabel.getLayoutParams().width = -2;
    }

    /**
     * Nothing to release: the model only pushes ints and sets no listeners.
     */
    @Override
    public void unbind(PartLabelView object) {
    }

    @Override
    public EpoxyModel<PartLabelView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The label takes a full row in a grid.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Two label models are equal when their inherited fields and all three resource ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PartLabelModel)) return false;
        if (!super.equals(o)) return false;
        PartLabelModel that = (PartLabelModel) o;
        if (labelText_Int != that.labelText_Int) return false;
        if (labelTextColor_Int != that.labelTextColor_Int) return false;
        if (labelBackground_Int != that.labelBackground_Int) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The raw ids are folded into the hash in the same order that equals checks them.
        result = 31 * result + labelText_Int;
        result = 31 * result + labelTextColor_Int;
        result = 31 * result + labelBackground_Int;
        return result;
    }

    @Override
    public String toString() {
        return "PartLabelViewModel_{"
                + "labelText_Int=" + labelText_Int
                + ", labelTextColor_Int=" + labelTextColor_Int
                + ", labelBackground_Int=" + labelBackground_Int
                + "}" + super.toString();
    }
}
