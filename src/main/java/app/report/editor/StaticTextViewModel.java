/*
 * Epoxy model for a full-width read-only text row whose StaticTextView is built in code. It holds
 * a single optional value. bind passes the value to the view, skipping the call when a same-type
 * previous model held an equal value, and handlePostBind reads it back and shows its toString in
 * the binding's text view. equals and hashCode use only that value and the base EpoxyModel state.
 */
package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.TextViewBinding;
import app.signature.presenter.TransportLogger;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * Read-only text item with no required values, so addTo performs no checks.
 */
public class StaticTextViewModel extends EpoxyModel implements GeneratedModel {
    /**
     * Any object is accepted, because only its toString is shown.
     */
    public Object value = null;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes every span, so it fills a whole grid row.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View buildView(ViewGroup parent) {
        // Built in code. getDefaultLayout always throws, so buildView is the only way to get this view.
        View view = new StaticTextView(parent.getContext());
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Epoxy compares the model's current state with the state recorded when it was added and
        // fails on any difference.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        StaticTextView view = (StaticTextView) object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        TextViewBinding binding = view.binding;
        // Read from the view, so it is whatever the last bind passed in.
        Object value = view.getValue();
        // Null calls TransportLogger.emptyString and becomes "", so the text view is cleared. An
        // Integer 42 shows as "42".
        if (value == null) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            value = "";
        }

        String text = value.toString();
        binding.textView.setText(text);
    }

    /**
     * Full bind, where the value is the only field to push.
     */
    @Override
    public void bind(Object object) {
        ((StaticTextView) object).setValue(this.value);
    }

    @Override
    public void unbind(Object object) {
        // a static text view holds nothing to release
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        StaticTextView view = (StaticTextView) object;
        // A model of another type gives nothing to compare, so the value is set. Otherwise it is
        // set only when it differs by null-safe equals.
        if (!(previousModel instanceof StaticTextViewModel)) {
            view.setValue(this.value);
        } else {
            Object previousValue = ((StaticTextViewModel) previousModel).value;
            if (this.value != null ? !this.value.equals(previousValue) : previousValue != null) {
                view.setValue(this.value);
            }
        }

    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StaticTextViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            StaticTextViewModel that = (StaticTextViewModel) other;
            if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Only the value adds to the base hash, and the four zero terms just multiply it by 31
        // again.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31
                + (this.value != null ? this.value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StaticTextViewModel_{value_Object=");
        builder.append(this.value);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Calls onMutation before assigning and records no flag.
     */
    public StaticTextViewModel value(Object value) {
        onMutation();
        this.value = value;
        return this;
    }
}
