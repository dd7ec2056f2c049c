/*
 * Epoxy model for an InfoItemView built in code that shows a label and a detail text. Both are
 * kept as StringAttributeData and resolved to strings with the view's context when bound. The
 * label is required: setLabelText marks bit 1 of requiredFields_BitSet, and addTo throws if that
 * bit is unset, while the detail text may stay at its null default. On a rebind, each text is
 * compared with the previous model's, and only the ones that differ are written.
 */
package app.settings.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class InfoItemViewModel extends EpoxyModel implements GeneratedModel, InfoItemModelBuilder {

    /**
     * The set is sized for two flags, but only bit 1, for the label, is ever set or read.
     */
    public final BitSet requiredFields_BitSet = new BitSet(2);
    /**
     * The detail text starts as StringAttributeData holding a null CharSequence, so it is
     * optional, while the label starts with no value and must be set before addTo.
     */
    public StringAttributeData detailText_StringAttributeData = new StringAttributeData((CharSequence) null);
    public StringAttributeData labelText_StringAttributeData = new StringAttributeData();

    @Override
    public void bind(Object obj) {
        bindViewText((InfoItemView) obj);
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        InfoItemView infoActionItemView = (InfoItemView) obj;
        if (!(epoxyModel instanceof InfoItemViewModel)) {
            bindViewText(infoActionItemView);
            return;
        }
        InfoItemViewModel infoActionItemViewModel = (InfoItemViewModel) epoxyModel;
        // A non-null field is compared with the previous model's by equals, and the view is
        // updated only when they differ, so an unchanged label or detail is not reset.
        StringAttributeData stringAttributeData = this.detailText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(infoActionItemViewModel.detailText_StringAttributeData)) {
                infoActionItemView.setDetailText(this.detailText_StringAttributeData.toString(infoActionItemView.getContext()));
            }
        } else if (infoActionItemViewModel.detailText_StringAttributeData != null) {
            infoActionItemView.setDetailText(this.detailText_StringAttributeData.toString(infoActionItemView.getContext()));
        }
        StringAttributeData stringAttributeData2 = this.labelText_StringAttributeData;
        if (stringAttributeData2 != null) {
            if (!stringAttributeData2.equals(infoActionItemViewModel.labelText_StringAttributeData)) {
                infoActionItemView.setLabelText(this.labelText_StringAttributeData.toString(infoActionItemView.getContext()));
            }
        } else if (infoActionItemViewModel.labelText_StringAttributeData != null) {
            infoActionItemView.setLabelText(this.labelText_StringAttributeData.toString(infoActionItemView.getContext()));
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        InfoItemView infoActionItemView = new InfoItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a height that wraps
        // the two texts.
        infoActionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return infoActionItemView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public InfoItemViewModel id(long id) {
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
     * Nothing needs clearing on unbind, because the model sets only texts and no listeners.
     */
    @Override
    public void unbind(Object obj) {
        InfoItemView infoActionItemView = (InfoItemView) obj;
    }

    /**
     * Writes both texts unconditionally. It is used for a first bind and when the previous model
     * is of another type.
     */
    public void bindViewText(InfoItemView infoActionItemView) {
        infoActionItemView.setDetailText(this.detailText_StringAttributeData.toString(infoActionItemView.getContext()));

        infoActionItemView.setLabelText(this.labelText_StringAttributeData.toString(infoActionItemView.getContext()));
    }

    public InfoItemViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Unlike setLabelText, this accepts a null detail text and stores it.
     */
    public InfoItemViewModel setDetailText(CharSequence charSequence) {
        onMutation();
        this.detailText_StringAttributeData.setValue(charSequence);
        return this;
    }

    public InfoItemViewModel setLabelText(CharSequence charSequence) {
        onMutation();
        // The required flag is marked before the null check, and a null argument then throws
        // IllegalArgumentException.
        this.requiredFields_BitSet.set(1);
        if (charSequence != null) {
            this.labelText_StringAttributeData.setValue(charSequence);
            return this;
        }
        throw new IllegalArgumentException("labelText cannot be null");
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InfoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InfoItemViewModel infoActionItemViewModel = (InfoItemViewModel) obj;
        // After the superclass check, equality compares the two texts by value, the same fields
        // that hashCode uses.
        StringAttributeData stringAttributeData = this.detailText_StringAttributeData;
        if (stringAttributeData != null) {
            if (!stringAttributeData.equals(infoActionItemViewModel.detailText_StringAttributeData)) {
                return false;
            }
        } else if (infoActionItemViewModel.detailText_StringAttributeData != null) {
            return false;
        }
        StringAttributeData stringAttributeData2 = this.labelText_StringAttributeData;
        if (stringAttributeData2 != null) {
            if (!stringAttributeData2.equals(infoActionItemViewModel.labelText_StringAttributeData)) {
                return false;
            }
        } else if (infoActionItemViewModel.labelText_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        StringAttributeData stringAttributeData = this.detailText_StringAttributeData;
        // Expanded, the result is 31^6 times the super hash, plus 31 times the detail hash, plus
        // the label hash. With a super hash of 1, a detail hash of 2 and a label hash of 3, that
        // is 887503681 + 62 + 3 = 887503746.
        int hashCode2 = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (stringAttributeData != null ? stringAttributeData.hashCode() : 0)) * 31;
        StringAttributeData stringAttributeData2 = this.labelText_StringAttributeData;
        return hashCode2 + (stringAttributeData2 != null ? stringAttributeData2.hashCode() : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Throws if the model's state changed between addTo and this bind, comparing against the
        // state recorded by addWithDebugValidation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("InfoItemViewModel_{detailText_StringAttributeData=");
        builder.append(this.detailText_StringAttributeData);
        builder.append(", labelText_StringAttributeData=");
        builder.append(this.labelText_StringAttributeData);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check runs right after the model is added and validated, so a missing label fails as
        // soon as the model is added to a controller rather than at bind time.
        if (!this.requiredFields_BitSet.get(1)) {
            throw new IllegalStateException("A value is required for setLabelText");
        }
    }
}
