/*
 * Epoxy model that renders one full-width InfoSectionHeaderItem whose text is the view type's
 * header resource. The view type is set through onMutation, copied onto the view in bind and read
 * back from the view in handlePostBind. Equality and the diffing bind compare the view type by
 * equals, while hashCode folds in its header resource id.
 */
package app.iteminfo.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.info.view.InfoView.InfoSectionHeaderView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class ItemInfoSectionHeaderModel extends EpoxyModel implements GeneratedModel {


    /**
     * Null leaves the header text empty.
     */
    public InfoSectionHeaderView viewType_InfoSectionHeaderView = null;

    public ItemInfoSectionHeaderModel viewType(InfoSectionHeaderView viewType) {
        // Runs first so Epoxy can detect edits made after the model was added.
        onMutation();
        this.viewType_InfoSectionHeaderView = viewType;
        return this;
    }

    @Override
    public ItemInfoSectionHeaderModel id(Number... ids) {
        super.id(ids);
        return this;
    }


    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Stores state for the validate checks in the bind hooks.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public int getDefaultLayout() {
        // The view is built in buildView, so there is no layout to inflate.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        // Takes the view type from the view, which bind filled earlier.
        InfoSectionHeaderItem view = (InfoSectionHeaderItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextView title = view.getBinding().textView;
        InfoSectionHeaderView viewType = view.getViewType();
        CharSequence titleText;
        if (viewType == null) {
            titleText = null;
        } else {
            // getText keeps any styling in the resource, unlike getString.
            titleText = view.getContext().getText(viewType.header);
        }
        title.setText(titleText);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o) {
        InfoSectionHeaderItem view = (InfoSectionHeaderItem) o;
        view.setViewType(viewType_InfoSectionHeaderView);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o, EpoxyModel previousModel) {
        InfoSectionHeaderItem view = (InfoSectionHeaderItem) o;
        // With no previous model of this type, the view type is set in full.
        if (!(previousModel instanceof ItemInfoSectionHeaderModel)) {
            view.setViewType(viewType_InfoSectionHeaderView);
            return;
        }
        ItemInfoSectionHeaderModel that = (ItemInfoSectionHeaderModel) previousModel;
        // Sets the view type only when it differs, with nulls compared safely.
        if ((viewType_InfoSectionHeaderView != null) ? !viewType_InfoSectionHeaderView.equals(that.viewType_InfoSectionHeaderView) : that.viewType_InfoSectionHeaderView != null) {
            view.setViewType(viewType_InfoSectionHeaderView);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The item fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        InfoSectionHeaderItem view = new InfoSectionHeaderItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public ItemInfoSectionHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        // Uses the header resource id itself as the hash term; a null view type contributes 0.
        result = 31 * result + ((viewType_InfoSectionHeaderView != null) ? viewType_InfoSectionHeaderView.header : 0);
        return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void unbind(Object o) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfoSectionHeaderModel)) return false;
        if (!super.equals(o)) return false;

        ItemInfoSectionHeaderModel that = (ItemInfoSectionHeaderModel) o;

        // Two models are equal when both view types are null or equal.
        return (viewType_InfoSectionHeaderView != null ? !viewType_InfoSectionHeaderView.equals(that.viewType_InfoSectionHeaderView) : that.viewType_InfoSectionHeaderView != null) ? false : true;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ItemInfoSectionHeaderViewModel_{")
                .append("viewType_InfoSectionHeaderView=").append(viewType_InfoSectionHeaderView)
                .append("}")
                .append(super.toString()).toString();
    }
}
