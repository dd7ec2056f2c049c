package app.report.editor;

import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.TextViewBinding;
import app.signature.presenter.TransportLogger;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import kotlin.jvm.internal.StringCompanionObject;

/**
 * Read-only text item with no required values, so y performs no checks.
 */
public class StaticTextViewModel extends s implements x {
    public Object value = null;

    @Override
    public int F(int i, int i2, int i3) {
        return i;
    }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public s H(long j) {
        super.H(j);
        return this;
    }

    @Override
    public void y(n controller) {
        controller.addInternal(this);
        this.z(controller);
    }

    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public View D(ViewGroup parent) {
        // Built in code. E always throws, so D is the only way to get this view.
        View view = new StaticTextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void t(w holder, Object object, int position) {
        this.Q("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void g(Object object, int position) {
        StaticTextView view = (StaticTextView) object;
        this.Q("The model was changed during the bind call.", position);
        TextViewBinding binding = view.binding;
        // Text comes from the view's value. A null value shows as an empty string, and any other
        // value shows through its toString.
        Object value = view.getValue();
        if (value == null) {
            TransportLogger.emptyString(StringCompanionObject.INSTANCE);
            value = "";
        }

        String text = value.toString();
        binding.textView.setText(text);
    }

    @Override
    public void A(Object object) {
        ((StaticTextView) object).setValue(this.value);
    }

    @Override
    public void P(Object object) {
        // a static text view holds nothing to release
    }

    @Override
    public void B(Object object, s previousModel) {
        StaticTextView view = (StaticTextView) object;
        if (!(previousModel instanceof StaticTextViewModel)) {
            view.setValue(this.value);
        } else {
            Object previousValue = ((StaticTextViewModel) previousModel).value;
            // The value is pushed only when it differs from the previous model's, with null
            // counting as a value.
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
            // Besides the base fields, equality and hash use only value.
            if (this.value != null ? !this.value.equals(that.value) : that.value != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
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
}
