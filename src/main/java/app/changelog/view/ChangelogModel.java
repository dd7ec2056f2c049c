/*
 * Creates a ChangelogItemView in code and fills it from one ChangelogEntry. setChangelog stores
 * the entry and marks it as assigned. addTo registers the model and then requires that
 * setChangelog has run. After a previous model, bind(view, previousModel) pushes the entry only
 * when it differs from the previous one. The pre- and post-bind hooks check that the model was not
 * changed after it was added. Equality and hashing add the entry to the base model's fields.
 */
package app.changelog.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.changelog.model.ChangelogEntry;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;
import java.util.Objects;

// Epoxy model for a changelog entry view that is built in code rather than from a layout.
public class ChangelogModel extends EpoxyModel implements GeneratedModel, ChangelogModelBuilder {
    /**
     * Bit 0 marks that setChangelog was called, even with a null entry; addTo checks it.
     */
    public final BitSet assignedAttributes = new BitSet(1);

    public ChangelogEntry changelog;

    public ChangelogModelBuilder setChangelog(ChangelogEntry service) {
        assignedAttributes.set(0);
        // onMutation runs before the field changes, so Epoxy can reject an edit to a model that is
        // already added.
        onMutation();
        this.changelog = service;
        return this;
    }

    public ChangelogModelBuilder setIdentifier(CharSequence id) {
        // Uses the CharSequence overload of id, which Epoxy hashes into the model's long id.
        id(id);
        return this;
    }

    /**
     * Adds itself and calls addWithDebugValidation before the check, so a missing setChangelog throws only after
     * registration.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setChangelog");
        }
    }

    /**
     * Views come only from buildView, so there is never a layout resource to return.
     */
    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel id(long l) {
        // Calls the base id(long) and returns this, so calls can chain.
        super.id(l);
        return this;
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context ctx = parent.getContext();
        View view = new ChangelogItemView(ctx);
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(Object view) {
        ((ChangelogItemView) view).setChangelog(this.changelog);
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare, so the entry is set in full.
        if (!(previousModel instanceof ChangelogModel)) {
            ((ChangelogItemView) view).setChangelog(this.changelog);
            return;
        }

        ChangelogModel that = (ChangelogModel) previousModel;
        ChangelogEntry changelog = this.changelog;
        // This null-safe comparison calls setChangelog only when the entries differ; two null
        // entries, or two equal entries, leave the view untouched.
        if (!(changelog != null ? changelog.equals(that.changelog) : that.changelog == null)) {
            ((ChangelogItemView) view).setChangelog(this.changelog);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
        // Checks the model against the state recorded when it was added; a change made in between
        // throws and names the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChangelogModel)) return false;
        if (!super.equals(o)) return false;
        ChangelogModel that = (ChangelogModel)o;
        Objects.requireNonNull(that);
        if (changelog != null ? !changelog.equals(that.changelog) : that.changelog != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // A null entry adds 0, matching equals, where two null entries count as equal.
        result = 31 * result + (changelog != null ? changelog.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(Object view, int position) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
        // Runs after binding, so a change made by the bind itself throws here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(Object view) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) { return totalSpanCount; }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public String toString() {
        // Prints the entry, then appends the base model's own string.
        StringBuilder builder = new StringBuilder("ChangelogViewModel_{changelog_ChangelogEntry=").append(changelog);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
