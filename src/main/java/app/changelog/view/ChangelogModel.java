package app.changelog.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.changelog.model.ChangelogEntry;

import b.c.a.n;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import java.util.BitSet;
import java.util.Objects;

// Epoxy model for a changelog entry view that is built in code rather than from a layout.
public class ChangelogModel extends s implements x, ChangelogModelBuilder {
    /**
     * Bit 0 marks that setChangelog was called, even with a null entry; y checks it.
     */
    public final BitSet assignedAttributes = new BitSet(1);

    public ChangelogEntry changelog;

    public ChangelogModelBuilder setChangelog(ChangelogEntry service) {
        assignedAttributes.set(0);
        M();
        this.changelog = service;
        return this;
    }

    public ChangelogModelBuilder setIdentifier(CharSequence id) {
        I(id);
        return this;
    }

    /**
     * Adds itself and calls z before the check, so a missing setChangelog throws only after
     * registration.
     */
    @Override
    public void y(n controller) {
        controller.addInternal(this);
        z(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setChangelog");
        }
    }

    /**
     * Views come only from D, so there is never a layout resource to return.
     */
    @Override
    public int E() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public s H(long l) {
        super.H(l);
        return this;
    }

    /**
     * Full width, with height wrapping the content.
     */
    @Override
    public View D(ViewGroup parent) {
        Context ctx = parent.getContext();
        View view = new ChangelogItemView(ctx);
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void A(Object view) {
        ((ChangelogItemView) view).setChangelog(this.changelog);
    }

    /**
     * setChangelog is skipped when the previous model is of this type and holds an equal entry.
     */
    @Override
    public void B(Object view, s previousModel) {
        if (!(previousModel instanceof ChangelogModel)) {
            ((ChangelogItemView) view).setChangelog(this.changelog);
            return;
        }

        ChangelogModel that = (ChangelogModel) previousModel;
        ChangelogEntry changelog = this.changelog;
        if (!(changelog != null ? changelog.equals(that.changelog) : that.changelog == null)) {
            ((ChangelogItemView) view).setChangelog(this.changelog);
        }
    }

    @Override
    public void t(w holder, Object view, int position) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Like hashCode, equality covers super state and the changelog entry; two null entries match.
     */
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

    /**
     * The zero terms only multiply by 31. With a super hash of 1 and a null changelog, the result
     * is 31^5 = 28629151.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (changelog != null ? changelog.hashCode() : 0);
        return result;
    }

    @Override
    public void g(Object view, int position) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
        Q("The model was changed during the bind call.", position);
    }

    @Override
    public void P(Object view) {
        ChangelogItemView changelogView = (ChangelogItemView) view;
    }

    @Override
    public int F(int a, int b, int c) { return a; }

    @Override
    public int G() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = b.d.a.a.a.K("ChangelogViewModel_{changelog_ChangelogEntry=").append(changelog);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
