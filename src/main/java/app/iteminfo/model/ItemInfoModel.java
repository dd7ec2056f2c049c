/*
 * Epoxy model that renders one full-width InfoItem. It shows a title from the view type's title
 * resource and a value line chosen from its description, its messageText resource or "N/A". The
 * view type is set through onMutation, copied onto the view in bind and read back from the view in
 * handlePostBind. Equality, hashing and the diffing bind use only the view type, and unbind is
 * empty because nothing else is attached.
 */
package app.iteminfo.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.views.ConstraintViewBinding;
import app.info.view.InfoView.InfoViewDetails;
import app.common.StringUtils;
import app.common.util.CommonExtensionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.StringCompanionObject;

public class ItemInfoModel extends EpoxyModel implements GeneratedModel {


    /**
     * Null leaves the title empty and the value at "N/A".
     */
    public InfoViewDetails viewType_InfoView = null;

    public ItemInfoModel viewType(InfoViewDetails viewType) {
        // Must come before the write so Epoxy can reject edits after the model joins a controller.
        onMutation();
        this.viewType_InfoView = viewType;
        return this;
    }

    @Override
    public ItemInfoModel id(Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Records the state that the validate calls in handlePreBind and handlePostBind check
        // against.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public int getDefaultLayout() {
        // buildView creates the view in code, so asking for a layout is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        // Reads from the view, so bind must have run first.
        InfoItem view = (InfoItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ConstraintViewBinding binding = view.getBinding();
        TextView title = binding.titleView;
        InfoViewDetails viewType = view.getViewType();
        String valueText = null;
        String titleText;
        if (viewType == null) {
            titleText = null;
        } else {
            titleText = view.getContext().getString(viewType.title);
        }
        title.setText(titleText);
        InfoViewDetails valueViewType = view.getViewType();
        Integer valueRes;
        if (valueViewType == null) {
            valueRes = null;
        } else {
            valueRes = valueViewType.messageText;
        }
        TextView value = binding.subtitleView;
        InfoViewDetails currentViewType = view.getViewType();
        // True only for a non-null, non-empty description.
        boolean hasValue = false;
        if (currentViewType != null) {
            String currentValue = currentViewType.description;
            if (currentValue != null && currentValue.length() > 0) {
                hasValue = true;
            }
        }
        // For example, description "" with messageText set gives the resource string, and with
        // both missing the value is "N/A".
        if (hasValue) {
            InfoViewDetails textViewType = view.getViewType();
            if (textViewType != null) {
                valueText = textViewType.description;
            }
        } else if (valueRes != null) {
            valueText = CommonExtensionsKt.getString(binding, valueRes);
        } else {
            StringUtils.notAvailable(StringCompanionObject.INSTANCE);
            valueText = "N/A";
        }
        value.setText(valueText);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o) {
        InfoItem view = (InfoItem) o;
        view.setViewType(viewType_InfoView);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o, EpoxyModel previousModel) {
        InfoItem view = (InfoItem) o;
        // Another model type gives no baseline, so the view type is set unconditionally.
        if (!(previousModel instanceof ItemInfoModel)) {
            view.setViewType(viewType_InfoView);
            return;
        }
        ItemInfoModel that = (ItemInfoModel) previousModel;
        // Skips the setter when the old and new view types are equal or both null.
        if ((viewType_InfoView != null) ? !viewType_InfoView.equals(that.viewType_InfoView) : that.viewType_InfoView != null) {
            view.setViewType(viewType_InfoView);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Full span gives one item per grid row.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        InfoItem view = new InfoItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public ItemInfoModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Zero terms fill fixed slots; only the view type's hash varies.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + ((viewType_InfoView != null) ? viewType_InfoView.hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void unbind(Object o) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfoModel)) return false;
        if (!super.equals(o)) return false;

        ItemInfoModel that = (ItemInfoModel) o;

        // Two models are equal when their view types are both null or equal by equals.
        return (viewType_InfoView != null ? !viewType_InfoView.equals(that.viewType_InfoView) : that.viewType_InfoView != null) ? false : true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ItemInfoViewModel_{")
                .append("viewType_InfoView=").append(viewType_InfoView)
                .append("}")
                .append(super.toString()).toString();
    }
}
