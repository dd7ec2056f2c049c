/*
 * Describes an Epoxy list row that shows a label with an expand and collapse icon, drawn by a
 * CollapseExpandView built in code. Fluent setters record each assigned attribute in a bit set,
 * and addTo rejects a model that lacks a label or a listener. A full bind pushes every attribute
 * onto the view. The diff bind compares with the previously bound model and pushes only what
 * differs. equals and hashCode use the same attributes, with the listener counted only by whether
 * it is null.
 */
package app.ui.collapse;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import com.evteren.fieldserviceapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.BitSet;
import java.util.Objects;

public class LabelViewModel extends EpoxyModel implements GeneratedModel, Expandable {
    public Function0<Unit> expandCollapseListener;
    /**
     * Bit 0 marks expanded, bit 1 the listener and bit 2 the label text; addTo checks bits 2 and 1
     * only, so expanded may stay at its false default.
     */
    public final BitSet assignedFlags = new BitSet(3);
    public boolean expanded = false;
    public StringAttributeData labelText = new StringAttributeData();

    @Override
    public void bind(Object obj) {
        bindView((CollapseExpandView) obj);
    }

    /**
     * Falls back to a full bind when the previous model is of another type. For example, going
     * from expanded false to true changes only the icon rotation, and the text and listener are
     * left untouched.
     */
    @Override
    public void bind(Object obj, EpoxyModel epoxyModel) {
        CollapseExpandView collapseExpandView = (CollapseExpandView) obj;
        if (!(epoxyModel instanceof LabelViewModel)) {
            bindView(collapseExpandView);
            return;
        }
        LabelViewModel labelViewModel = (LabelViewModel) epoxyModel;
        boolean z = this.expanded;
        if (z != labelViewModel.expanded) {
            ((AppCompatImageView) collapseExpandView.findViewById(R.id.imageCollapseExpand)).setRotation(z ? 90.0f : 270.0f);
        }
        StringAttributeData stringAttributeData = this.labelText;
        if (stringAttributeData == null ? labelViewModel.labelText != null : !stringAttributeData.equals(labelViewModel.labelText)) {
            collapseExpandView.setLabelText(this.labelText.toString(collapseExpandView.getContext()));
        }
        Function0<Unit> function0 = this.expandCollapseListener;
        // Only a change between null and non-null rebinds the listener, matching how equals
        // compares it.
        if ((function0 == null) != (labelViewModel.expandCollapseListener == null)) {
            collapseExpandView.setOnExpandCollapseListener(function0);
        }
    }

    @Override
    protected View buildView(ViewGroup viewGroup) {
        CollapseExpandView collapseExpandView = new CollapseExpandView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the full
        // width.
        collapseExpandView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return collapseExpandView;
    }

    @Override
    protected int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Clears the icon's click listener so a recycled view keeps no callback from this model.
     */
    @Override
    public void unbind(Object obj) {
        ((AppCompatImageView) ((CollapseExpandView) obj).findViewById(R.id.imageCollapseExpand)).setOnClickListener(null);
    }

    /**
     * Full bind: sets rotation, text and listener unconditionally.
     */
    public void bindView(CollapseExpandView collapseExpandView) {
        ((AppCompatImageView) collapseExpandView.findViewById(R.id.imageCollapseExpand)).setRotation(this.expanded ? 90.0f : 270.0f);
        collapseExpandView.setLabelText(this.labelText.toString(collapseExpandView.getContext()));
        collapseExpandView.setOnExpandCollapseListener(this.expandCollapseListener);
    }

    /**
     * Calls onMutation first so that Epoxy can reject changes once the model is added. A null
     * label throws IllegalArgumentException.
     */
    public Expandable setLabelText(CharSequence charSequence) {
        onMutation();
        this.assignedFlags.set(2);
        if (charSequence == null) {
            throw new IllegalArgumentException("labelText cannot be null");
        }
        StringAttributeData stringAttributeData = this.labelText;
        stringAttributeData.setValue(charSequence);
        return this;
    }

    public LabelViewModel labelText(CharSequence charSequence) {
        setLabelText(charSequence);
        return this;
    }

    public LabelViewModel expandCollapseListener(Function0<Unit> listener) {
        onMutation();
        this.assignedFlags.set(1);
        if (listener == null) {
            throw new IllegalArgumentException("expandCollapseListener cannot be null");
        }
        this.expandCollapseListener = listener;
        return this;
    }

    public LabelViewModel expanded(boolean expanded) {
        onMutation();
        this.assignedFlags.set(0);
        this.expanded = expanded;
        return this;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LabelViewModel_{isExpanded_Boolean=");
        builder.append(this.expanded);
        builder.append(", labelText_StringAttributeData=");
        builder.append(this.labelText);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Validation runs after the model is added; the label is checked before the listener, so a
     * model missing both reports the label.
     */
    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.assignedFlags.get(2)) {
            throw new IllegalStateException("A value is required for setLabelText");
        } else if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for setOnExpandCollapseListener");
        }
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        CollapseExpandView collapseExpandView = (CollapseExpandView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public int hashCode() {
        // The zero terms are fixed constants, and the listener adds only 1 or 0, so two models
        // that differ only in listener instance hash alike.
        int hashCode = (((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (this.expanded ? 1 : 0)) * 31) + (this.expandCollapseListener != null ? 1 : 0);
        StringAttributeData stringAttributeData = this.labelText;
        return (hashCode * 31) + (stringAttributeData != null ? stringAttributeData.hashCode() : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        CollapseExpandView collapseExpandView = (CollapseExpandView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LabelViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LabelViewModel labelViewModel = (LabelViewModel) obj;
        Objects.requireNonNull(labelViewModel);
        if (this.expanded != labelViewModel.expanded) {
            return false;
        }
        if ((this.expandCollapseListener == null) != (labelViewModel.expandCollapseListener == null)) {
            return false;
        }
        StringAttributeData stringAttributeData = this.labelText;
        StringAttributeData stringAttributeData2 = labelViewModel.labelText;
        return stringAttributeData == null ? stringAttributeData2 == null : stringAttributeData.equals(stringAttributeData2);
    }
}
