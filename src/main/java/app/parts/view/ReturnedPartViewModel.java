/*
 * Epoxy model for one returned part, drawn in a PartReturnedView built in code. Chained setters
 * record a part and a click callback, each calling onMutation first. bind copies both onto the
 * view, then handlePostBind writes the part's name and attaches a PartClickListener to the inner
 * card. equals, hashCode and the diffing bind compare the part by value, but compare the callback
 * only by whether it is null.
 */
package app.parts.view;

import android.view.View;
import android.view.ViewGroup;

import app.layout.bindings.CardTextBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.parts.Part;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ReturnedPartViewModel extends EpoxyModel implements GeneratedModel {
    public Part part = null;
    public Function1<? super Part, Unit> onItemClick = null;

    public ReturnedPartViewModel part(Part part) {
        // onMutation runs before the write, so Epoxy can reject a change to a model already added
        // to a controller.
        onMutation();
        this.part = part;
        return this;
    }

    public ReturnedPartViewModel onItemClick(Function1<? super Part, Unit> onItemClick) {
        onMutation();
        this.onItemClick = onItemClick;
        return this;
    }

    @Override
    public void bind(Object obj) {
        PartReturnedView partReturnedView = (PartReturnedView) obj;
        partReturnedView.setPart(this.part);
        partReturnedView.setOnItemClick(this.onItemClick);
    }

    // Rebinds only the properties that differ from the previously bound model.
    @Override
    public void bind(Object obj, EpoxyModel previousModel) {
        PartReturnedView partReturnedView = (PartReturnedView) obj;
        // A previous model of another type gives nothing to compare against, so both properties
        // are set unconditionally.
        if (!(previousModel instanceof ReturnedPartViewModel)) {
            partReturnedView.setPart(this.part);
            partReturnedView.setOnItemClick(this.onItemClick);
            return;
        }
        ReturnedPartViewModel returnedPartViewModel = (ReturnedPartViewModel) previousModel;
        Part part2 = this.part;
        // The part is reset when it differs by equals, or when exactly one side is null. Two null
        // parts leave the view alone.
        if (part2 != null) {
            if (!part2.equals(returnedPartViewModel.part)) {
                partReturnedView.setPart(this.part);
            }
        } else if (returnedPartViewModel.part != null) {
            partReturnedView.setPart(this.part);
        }
        Function1<? super Part, Unit> function1 = this.onItemClick;
        // The callback is pushed only when its nullness differs from the previous model's, which
        // matches how equals compares it.
        if ((function1 == null) != (returnedPartViewModel.onItemClick == null)) {
            partReturnedView.setOnItemClick(function1);
        }
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        PartReturnedView partReturnedView = new PartReturnedView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the parent's width and
        // wraps its height.
        partReturnedView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return partReturnedView;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clearing the callback means PartClickListener, which reads it at click time, ignores clicks
     * on a recycled view until the next bind.
     */
    @Override
    public void unbind(Object obj) {
        ((PartReturnedView) obj).setOnItemClick(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReturnedPartViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        Part part2 = this.part;
        if (part2 == null ? ((ReturnedPartViewModel) obj).part != null : !part2.equals(((ReturnedPartViewModel) obj).part)) {
            return false;
        }
        if ((this.onItemClick == null) == (((ReturnedPartViewModel) obj).onItemClick == null)) {
            return true;
        }
        return false;
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        PartReturnedView partReturnedView = (PartReturnedView) obj;
        // Fails when the model's state no longer matches the state recorded when it was added, for
        // example after a setter call during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        Part part2 = partReturnedView.getPart();
        // With a null part nothing is written, so the name and listener from an earlier bind stay
        // on a recycled view.
        if (part2 != null) {
            CardTextBinding cardTextBinding = partReturnedView.getBinding();
            cardTextBinding.textView.setText(part2.getName());
            // A fresh listener on every bind captures this part, so a click always reports the
            // part last bound to the card.
            cardTextBinding.secondCard.setOnClickListener(new PartClickListener(partReturnedView, part2));
        }
    }

    @Override
    public int hashCode() {
        int hashCode = (super.hashCode() + 0) * 31;
        Part part2 = this.part;
        int i = 0;
        // For example, super.hashCode() of 1 with a null part and a set callback gives 31, then
        // 31^5 = 28629151, then 28629151*31+1 = 887503682. Larger values wrap on int overflow.
        int hashCode2 = ((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (part2 != null ? part2.hashCode() : 0);
        // The click listener only contributes whether it is set.
        if (this.onItemClick != null) {
            i = 1;
        }
        return (hashCode2 * 31) + i;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReturnedPartViewModel_{part_Part=");
        builder.append(this.part);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base call adds the model first. addWithDebugValidation then records the baseline
        // that the validate calls in pre-bind and post-bind check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
