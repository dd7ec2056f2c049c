/*
 * Epoxy model that renders one full-width InfoCommentItem showing a title and a value line.
 * Setting the view type goes through onMutation. bind copies the view type onto the view, and
 * handlePostBind reads it back from the view to resolve the title resource and pick the value
 * text. Equality, hashing and the diffing bind all rest on the view type alone, and unbind has
 * nothing to release.
 */
package app.iteminfo.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.views.TextViewBinding;
import app.info.view.InfoView.InfoCommentView;
import app.common.StringUtils;
import app.common.util.CommonExtensionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.StringCompanionObject;

public class ItemInfoCommentModel extends EpoxyModel implements GeneratedModel {


    /**
     * Null leaves the title empty and sends the value to its fallback.
     */
    public InfoCommentView viewType_InfoCommentView = null;

    public ItemInfoCommentModel viewType(InfoCommentView viewType) {
        // Called before the write so Epoxy can flag changes made after the model was added.
        onMutation();
        this.viewType_InfoCommentView = viewType;
        return this;
    }

    @Override
    public ItemInfoCommentModel id(Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Lets the validate calls in the bind hooks detect later changes to this model.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public int getDefaultLayout() {
        // The view is built in code by buildView, so no layout resource exists.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        // State comes from the view, which bind fills before this runs.
        InfoCommentItem view = (InfoCommentItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextViewBinding binding = view.getBinding();
        TextView title = binding.titleView;
        InfoCommentView viewType = view.getViewType();
        String valueText = null;
        String titleText;
        if (viewType == null) {
            titleText = null;
        } else {
            titleText = view.getContext().getString(viewType.title);
        }
        title.setText(titleText);
        InfoCommentView valueViewType = view.getViewType();
        Integer valueRes;
        if (valueViewType == null) {
            valueRes = null;
        } else {
            valueRes = valueViewType.messageText;
        }
        TextView value = binding.subtitleView;
        InfoCommentView currentViewType = view.getViewType();
        // An empty description counts as absent, the same as null.
        boolean hasValue = false;
        if (currentViewType != null) {
            String currentValue = currentViewType.description;
            if (currentValue != null && currentValue.length() > 0) {
                hasValue = true;
            }
        }
        // The value is chosen in this order: a non-empty description, then the messageText
        // resource, then "N/A". For example, description "" with messageText null gives "N/A".
        if (hasValue) {
            InfoCommentView textViewType = view.getViewType();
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
        InfoCommentItem view = (InfoCommentItem) o;
        view.setViewType(viewType_InfoCommentView);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o, EpoxyModel previousModel) {
        InfoCommentItem view = (InfoCommentItem) o;
        // A previous model of another type gives nothing to diff against, so the view type is set
        // in full.
        if (!(previousModel instanceof ItemInfoCommentModel)) {
            view.setViewType(viewType_InfoCommentView);
            return;
        }
        ItemInfoCommentModel that = (ItemInfoCommentModel) previousModel;
        // The view is touched only when the view type differs, with nulls compared safely.
        if ((viewType_InfoCommentView != null) ? !viewType_InfoCommentView.equals(that.viewType_InfoCommentView) : that.viewType_InfoCommentView != null) {
            view.setViewType(viewType_InfoCommentView);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so the item fills a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        InfoCommentItem view = new InfoCommentItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public ItemInfoCommentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These are fixed zero terms; only the view type's hash changes the result.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + ((viewType_InfoCommentView != null) ? viewType_InfoCommentView.hashCode() : 0);
        return result;
    }

    /**
     * The view holds no listener from this model, so there is nothing to clear.
     */
    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void unbind(Object o) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfoCommentModel)) return false;
        if (!super.equals(o)) return false;

        ItemInfoCommentModel that = (ItemInfoCommentModel) o;

        // Two models are equal when both view types are null or equal.
        return (viewType_InfoCommentView != null ? !viewType_InfoCommentView.equals(that.viewType_InfoCommentView) : that.viewType_InfoCommentView != null) ? false : true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ItemInfoCommentViewModel_{")
                .append("viewType_InfoCommentView=").append(viewType_InfoCommentView)
                .append("}")
                .append(super.toString()).toString();
    }
}
