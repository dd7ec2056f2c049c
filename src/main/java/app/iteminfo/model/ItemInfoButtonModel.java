/*
 * Epoxy model that renders one full-width InfoButtonItem with a title, a value line and an
 * optional action button. Setters record state through onMutation. bind copies the fields onto the
 * view, and handlePostBind then reads them back from the view to fill the texts and decide whether
 * the button shows. equals, hashCode and the diffing bind compare the click callback only by
 * whether it is present. unbind clears the callback from the view when the view is released.
 */
package app.iteminfo.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.databinding.views.ButtonViewBinding;
import app.info.view.InfoView.InfoButtonView;
import app.common.StringUtils;
import app.common.util.CommonExtensionsKt;
import app.ui.extensions.ViewExtensionsKt;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Objects;

public class ItemInfoButtonModel extends EpoxyModel implements GeneratedModel {


    /**
     * Holds the title, value and button resources. Null leaves the title and button text empty and
     * the value at its fallback.
     */
    public InfoButtonView viewType_InfoButtonView = null;

    public ItemInfoButtonModel viewType(InfoButtonView viewType) {
        // onMutation comes first so Epoxy can reject changes made after the model was added to a
        // controller.
        onMutation();
        this.viewType_InfoButtonView = viewType;
        return this;
    }

    public ItemInfoButtonModel onActionButtonClick(Function0<Unit> onActionButtonClick) {
        onMutation();
        this.onActionButtonClick_Function0 = onActionButtonClick;
        return this;
    }

    @Override
    public ItemInfoButtonModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Only whether this is present takes part in equality and hashing.
     */
    public Function0<Unit> onActionButtonClick_Function0 = null;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Lets the validate calls in the bind hooks detect changes made after this point.
        addWithDebugValidation(epoxyController);
    }


    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object o, int position) {
        // Reads state from the view, not the model fields, so it relies on bind having run first.
        InfoButtonItem view = (InfoButtonItem) o;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ButtonViewBinding binding = view.getBinding();
        TextView title = binding.titleView;
        InfoButtonView viewType = view.getViewType();
        String buttonText = null;
        String titleText;
        if (viewType == null) {
            titleText = null;
        } else {
            titleText = view.getContext().getString(viewType.title);
        }
        title.setText(titleText);
        InfoButtonView valueViewType = view.getViewType();
        Integer valueRes;
        if (valueViewType == null) {
            valueRes = null;
        } else {
            valueRes = valueViewType.messageText;
        }
        TextView value = binding.subtitleView;
        InfoButtonView currentViewType = view.getViewType();
        String currentValue;
        // A description counts only when it is non-null and non-empty. For example, "" falls
        // through to the messageText resource, and with no resource either the value becomes
        // "N/A".
        boolean hasValue = currentViewType != null && (currentValue = currentViewType.description) != null && currentValue.length() > 0;
        String valueText;
        if (hasValue) {
            InfoButtonView textViewType = view.getViewType();
            valueText = textViewType == null ? null : textViewType.description;
        } else if (valueRes != null) {
            valueText = CommonExtensionsKt.getString(binding, valueRes);
        } else {
            StringUtils.notAvailable(StringCompanionObject.INSTANCE);
            valueText = "N/A";
        }
        value.setText(valueText);
        ButtonViewBinding buttonBinding = view.getBinding();
        Button actionButton = buttonBinding.actionButton;
        // Reads back the text just set on the subtitle, so the button is hidden whenever that text
        // equals "N/A", whether it came from the fallback or from a description.
        CharSequence text = buttonBinding.subtitleView.getText();
        StringUtils.notAvailable(StringCompanionObject.INSTANCE);
        // The action button is only shown when a value is available
        if (Objects.equals(text, "N/A")) {
            ViewExtensionsKt.setVisibleOrGone(actionButton, false);
        } else {
            ViewExtensionsKt.setVisibleOrGone(actionButton, true);
            InfoButtonView buttonViewType = view.getViewType();
            if (buttonViewType != null) {
                Number buttonTextRes = buttonViewType.buttonText;
                if (buttonTextRes != null) {
                    buttonText = actionButton.getContext().getString(buttonTextRes.intValue());
                }
            }
            // buttonText stays null when the type or its buttonText resource is missing, which
            // leaves the button visible with empty text.
            actionButton.setText(buttonText);
            // A new listener is set on each bind, and it reads the callback from the view on every
            // click.
            actionButton.setOnClickListener(new ButtonClickListener(view));
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o) {
        InfoButtonItem view = (InfoButtonItem) o;
        view.setViewType(viewType_InfoButtonView);
        view.setOnActionButtonClick(onActionButtonClick_Function0);
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void bind(Object o, EpoxyModel previousModel) {
        InfoButtonItem view = (InfoButtonItem) o;
        // With no comparable previous model everything is pushed, as in the single-argument bind.
        if (!(previousModel instanceof ItemInfoButtonModel)) {
            view.setViewType(viewType_InfoButtonView);
            view.setOnActionButtonClick(onActionButtonClick_Function0);
            return;
        }
        ItemInfoButtonModel that = (ItemInfoButtonModel) previousModel;
        if ((viewType_InfoButtonView != null) ? !viewType_InfoButtonView.equals(that.viewType_InfoButtonView) : that.viewType_InfoButtonView != null) {
            view.setViewType(viewType_InfoButtonView);
        }
        // Only a change between null and non-null is pushed, matching how equals treats the
        // callback.
        if ((onActionButtonClick_Function0 == null) != (that.onActionButtonClick_Function0 == null)) {
            view.setOnActionButtonClick(onActionButtonClick_Function0);
        }
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Spans every column of a grid, so the item always fills a full row.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        InfoButtonItem view = new InfoButtonItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public ItemInfoButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Zero terms keep the slots of unused attributes fixed. Only the view type's hash and a 1
        // or 0 for callback presence vary.
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + (0);
        result = 31 * result + ((viewType_InfoButtonView != null) ? viewType_InfoButtonView.hashCode() : 0);
        result = 31 * result + ((onActionButtonClick_Function0 != null) ? 1 : 0);
        return result;
    }

    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    public void unbind(Object o) {
        InfoButtonItem view = (InfoButtonItem) o;
        // Drops the callback so a recycled view does not keep invoking this model's action.
        view.setOnActionButtonClick(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemInfoButtonModel)) return false;
        if (!super.equals(o)) return false;

        ItemInfoButtonModel that = (ItemInfoButtonModel) o;

        if (viewType_InfoButtonView != null ? !viewType_InfoButtonView.equals(that.viewType_InfoButtonView) : that.viewType_InfoButtonView != null)
            return false;
        // Two models with different non-null callbacks compare equal here.
        return (onActionButtonClick_Function0 == null) == (that.onActionButtonClick_Function0 == null);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("ItemInfoButtonViewModel_{")
                .append("viewType_InfoButtonView=").append(viewType_InfoButtonView)
                .append("}")
                .append(super.toString()).toString();
    }
}
