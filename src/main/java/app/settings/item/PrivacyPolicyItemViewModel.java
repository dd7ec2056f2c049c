/*
 * Epoxy model for a PrivacyPolicyItemView built in code that carries one click listener for the
 * policy hyperlink. The listener is set on bind and cleared on unbind. After each bind,
 * handlePostBind also fills the hyperlink text view from an HTML string resource. Setters go
 * through onMutation, and addTo records state for the pre-bind and post-bind checks.
 */
package app.settings.item;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.fieldserviceapp.R;

public class PrivacyPolicyItemViewModel extends EpoxyModel implements GeneratedModel, PrivacyPolicyItemModelBuilder {

    public View.OnClickListener hyperlinkClickListener = null;

    @Override
    public void bind(Object obj) {
        PrivacyPolicyItemView privacyPolicyItemView = (PrivacyPolicyItemView) obj;
        privacyPolicyItemView.setPrivacyPolicyListener(this.hyperlinkClickListener);
    }

    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        PrivacyPolicyItemView privacyPolicyItemView = (PrivacyPolicyItemView) obj;
        if (!(epoxyModel instanceof PrivacyPolicyItemViewModel)) {
            privacyPolicyItemView.setPrivacyPolicyListener(this.hyperlinkClickListener);
            return;
        }
        PrivacyPolicyItemViewModel privacyPolicyActionItemViewModel = (PrivacyPolicyItemViewModel) epoxyModel;
        // Only listener presence is compared, so replacing one non-null listener with another does
        // not call setPrivacyPolicyListener.
        if ((this.hyperlinkClickListener == null) != (privacyPolicyActionItemViewModel.hyperlinkClickListener == null)) {
            privacyPolicyItemView.setPrivacyPolicyListener(this.hyperlinkClickListener);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        PrivacyPolicyItemView privacyPolicyItemView = new PrivacyPolicyItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item spans the full width.
        privacyPolicyItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return privacyPolicyItemView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public PrivacyPolicyItemViewModel id(long id) {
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
     * Clearing the listener on unbind keeps a recycled view from invoking this model's handler.
     */
    @Override
    public void unbind(Object obj) {
        ((PrivacyPolicyItemView) obj).setPrivacyPolicyListener((View.OnClickListener) null);
    }

    public PrivacyPolicyItemViewModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * onMutation runs first, so Epoxy can reject the change once the model has been added.
     */
    public PrivacyPolicyItemViewModel setHyperlinkClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.hyperlinkClickListener = onClickListener;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivacyPolicyItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PrivacyPolicyItemViewModel privacyPolicyActionItemViewModel = (PrivacyPolicyItemViewModel) obj;
        // Equality uses listener presence only, the same as the bind diff and hashCode.
        return (this.hyperlinkClickListener == null) == (privacyPolicyActionItemViewModel.hyperlinkClickListener == null);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        PrivacyPolicyItemView privacyPolicyItemView = (PrivacyPolicyItemView) obj;
        // Validation runs before the text is set. The item view must contain a text view with id
        // textPrivacyPolicyHyperlink, since the result of findViewById is cast and used directly.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Renders the privacy policy text, which contains HTML markup for the hyperlink
        ((AppCompatTextView) privacyPolicyItemView.findViewById(R.id.textPrivacyPolicyHyperlink))
                .setText(Html.fromHtml(privacyPolicyItemView.getContext().getString(R.string.settings_privacy_policy)));
    }

    public int hashCode() {
        // The zero terms leave 31^5 times the super hash, plus 1 when a listener is set.
        return ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31 + (this.hyperlinkClickListener != null ? 1 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Throws if the model changed between being added and being bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PrivacyPolicyItemViewModel_{onHyperlinkClicked_OnClickListener=");
        builder.append(this.hyperlinkClickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // addWithDebugValidation records the state that handlePreBind and handlePostBind compare
        // against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }
}
