/*
 * Creates a ChangelogWelcomeView in code and fills its username and message from two
 * StringAttributeData fields. Each field is turned into text with the view's context only at bind
 * time. The resource setters call onMutation and then store a resource id; the username setter
 * also stores format args. A full bind, or a bind after a model of another type, sets both texts.
 * A bind after another welcome model sets each text only when its attribute differs. Equality and
 * hashing add both attributes to the base model's fields. The pre- and post-bind hooks check that
 * nothing changed after the model was added.
 */
package app.changelog.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

// Epoxy model for the changelog welcome view that is built in code rather than from a layout.
public class ChangelogWelcomeModel extends EpoxyModel implements GeneratedModel, ChangelogWelcomeBuilder {
    /**
     * Both fields start from a null CharSequence; addTo checks neither, so a model can be added
     * without setting them.
     */
    public StringAttributeData message = new StringAttributeData((CharSequence) null);
    public StringAttributeData username = new StringAttributeData((CharSequence) null);

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * Full width, with height wrapping the content; getDefaultLayout throws because only this path creates views.
     */
    @Override
    public View buildView(ViewGroup parent) {
        // The view is full width, with its height wrapping the content.
        Context ctx = parent.getContext();
        View view = new ChangelogWelcomeView(ctx);
        view.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(Object view) {
        ((ChangelogWelcomeView) view).setUsername(this.username.toString(((ChangelogWelcomeView) view).getContext()));
        ((ChangelogWelcomeView) view).setMessage(this.message.toString(((ChangelogWelcomeView) view).getContext()));
    }

    @Override
    public void bind(Object view, EpoxyModel previousModel) {
        if (!(previousModel instanceof ChangelogWelcomeModel)) {
            // A previous model of another type gives nothing to compare, so both texts are set
            // through bindWelcome.
            bindWelcome((ChangelogWelcomeView) view);
            return;
        }

        ChangelogWelcomeModel that = (ChangelogWelcomeModel) previousModel;
        // Compares the stored attributes, not the resolved text; an unchanged attribute skips its
        // setter, and each attribute is checked on its own.
        if (this.username != null ? !this.username.equals(that.username) : that.username != null) {
            ((ChangelogWelcomeView) view).setUsername(this.username.toString(((ChangelogWelcomeView) view).getContext()));
        }
        if (this.message != null ? !this.message.equals(that.message) : that.message != null) {
            ((ChangelogWelcomeView) view).setMessage(this.message.toString(((ChangelogWelcomeView) view).getContext()));
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object view, int position) {
        ChangelogWelcomeView changelogView = (ChangelogWelcomeView) view;
        // Checks the model against the state recorded when it was added; a change made in between
        // throws and names the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChangelogWelcomeModel)) return false;
        if (!super.equals(o)) return false;
        ChangelogWelcomeModel that = (ChangelogWelcomeModel)o;
        Objects.requireNonNull(that);
        // Equality covers message and then username, the same order hashCode and toString use.
        if (message != null ? !message.equals(that.message) : that.message != null) return false;
        if (username != null ? !username.equals(that.username) : that.username != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // A null attribute adds 0, matching equals, where two null attributes count as equal.
        result = 31 * result + (username != null ? username.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(Object view, int position) {
        ChangelogWelcomeView changelogView = (ChangelogWelcomeView) view;
        // Runs after binding, so a change made by the bind itself throws here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(Object view) {
        ChangelogWelcomeView changelogView = (ChangelogWelcomeView) view;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) { return totalSpanCount; }

    /**
     * Full bind, used by bind(view, previousModel) when the previous model has another type.
     */
    public void bindWelcome(ChangelogWelcomeView welcomeView) {
        welcomeView.setUsername(this.username.toString(welcomeView.getContext()));
        welcomeView.setMessage(this.message.toString(welcomeView.getContext()));
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public ChangelogWelcomeBuilder setIdentifier(CharSequence id) {
        // Uses the CharSequence overload of id, which Epoxy hashes into the model's long id.
        id(id);
        return this;
    }

    public ChangelogWelcomeBuilder setUsernameRes(int resId, Object... args) {
        // onMutation runs first so Epoxy can reject the edit on an already added model; resId and
        // args are kept and formatted only at bind, and calling with no args passes an empty
        // array.
        onMutation();
        this.username.setValue(resId, args);
        return this;
    }

    public ChangelogWelcomeBuilder setMessageRes(int resId) {
        onMutation();
        // Null format args make the message the plain resource string.
        this.message.setValue(resId, null);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ChangelogWelcomeViewModel_{message_StringAttributeData=").append(message);
        builder.append(", username_StringAttributeData=").append(username);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Unlike ChangelogModel, no check for a required attribute follows registration.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
}
