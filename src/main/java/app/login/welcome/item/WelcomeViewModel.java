/*
 * Describes one list item for an Epoxy controller: it builds a WelcomeItemView in code and pushes
 * a username, a message and an optional click listener into it on bind. Setters call onMutation
 * and return the builder so they can be chained before addTo. Epoxy then checks, before and after
 * bind, that the state has not changed since the model was added. equals and hashCode compare the
 * texts but only whether a listener is present, and the diffing bind uses the same rule to skip
 * unchanged attributes.
 */
package app.login.welcome.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class WelcomeViewModel extends EpoxyModel implements GeneratedModel, WelcomeModelBuilder {
    /**
     * The text attributes stay non-null objects; message and username change their contents in
     * place rather than replacing them.
     */
    public StringAttributeData message_StringAttributeData = new StringAttributeData(null);
    public StringAttributeData username_StringAttributeData = new StringAttributeData(null);
    /**
     * Set only through listener; null means the view gets no click handler.
     */
    public View.OnClickListener listener_OnClickListener = null;

    public void bind(WelcomeItemView welcomeItemView) {
        // Text is resolved against the view's own context, so a resource id and its format
        // arguments become a string only at bind time.
        welcomeItemView.setUsername(this.username_StringAttributeData.toString(welcomeItemView.getContext()));
        welcomeItemView.setListener(this.listener_OnClickListener);
        welcomeItemView.setMessage(this.message_StringAttributeData.toString(welcomeItemView.getContext()));
    }

    @Override
    public void bind(Object obj) {
        bind((WelcomeItemView) obj);
    }

    // Only pushes the attributes that differ from the previously bound model
    @Override
    public void bind(Object obj, EpoxyModel previouslyBoundModel) {
        WelcomeItemView welcomeItemView = (WelcomeItemView) obj;
        // A missing previous model, or one of another class, gives no basis for comparison, so
        // every attribute is set.
        if (!(previouslyBoundModel instanceof WelcomeViewModel)) {
            bind(welcomeItemView);
        } else {
            WelcomeViewModel that = (WelcomeViewModel) previouslyBoundModel;
            if (this.username_StringAttributeData != null ? !this.username_StringAttributeData.equals(that.username_StringAttributeData) : that.username_StringAttributeData != null) {
                welcomeItemView.setUsername(this.username_StringAttributeData.toString(welcomeItemView.getContext()));
            }
            // Listeners are compared by presence only, matching equals, so going from one non-null
            // listener to another does not call setListener.
            if ((this.listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
                welcomeItemView.setListener(this.listener_OnClickListener);
            }
            if (this.message_StringAttributeData != null ? !this.message_StringAttributeData.equals(that.message_StringAttributeData) : that.message_StringAttributeData != null) {
                welcomeItemView.setMessage(this.message_StringAttributeData.toString(welcomeItemView.getContext()));
            }
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WelcomeViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        WelcomeViewModel welcomeViewModel = (WelcomeViewModel) obj;
        if (this.message_StringAttributeData == null ? welcomeViewModel.message_StringAttributeData != null : !this.message_StringAttributeData.equals(welcomeViewModel.message_StringAttributeData)) {
            return false;
        }
        if (this.username_StringAttributeData == null ? welcomeViewModel.username_StringAttributeData != null : !this.username_StringAttributeData.equals(welcomeViewModel.username_StringAttributeData)) {
            return false;
        }
        // Listeners are compared by presence only, consistent with hashCode adding 1 or 0 for
        // them.
        return (this.listener_OnClickListener == null) == (welcomeViewModel.listener_OnClickListener == null);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // addWithDebugValidation follows registration; the validate calls in handlePreBind and
        // handlePostBind report changes made after the model was added.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public View buildView(ViewGroup viewGroup) {
        View welcomeItemView = new WelcomeItemView(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the parent's width and
        // sizes its height to its content.
        welcomeItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return welcomeItemView;
    }

    @Override
    public int getDefaultLayout() {
        // The view comes from buildView, so no layout resource exists and this always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid, e.g. 3 of 3
        // spans.
        return totalSpanCount;
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    public int hashCode() {
        int i = 0;
        // The four "* 31 + 0" steps fold in zero terms. With super hash h, message hash m,
        // username hash u and a listener set, the result is ((h·31^5 + m)·31 + u)·31 + 1.
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31) + (this.message_StringAttributeData != null ? this.message_StringAttributeData.hashCode() : 0);
        hashCode = hashCode * 31;
        if (this.username_StringAttributeData != null) {
            i = this.username_StringAttributeData.hashCode();
        }
        return ((hashCode + i) * 31) + (this.listener_OnClickListener != null ? 1 : 0);
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns the model itself so id can begin a chain of builder calls.
        super.id(j);
        return this;
    }

    public WelcomeModelBuilder ids(Number[] numberArr) {
        id(numberArr);
        return this;
    }

    public WelcomeModelBuilder listener(OnModelClickListener onModelClickListener) {
        onMutation();
        // The Epoxy model listener is wrapped into a plain View.OnClickListener, the type the item
        // view's setListener takes.
        this.listener_OnClickListener = new WrappedEpoxyModelClickListener(onModelClickListener);
        return this;
    }

    public WelcomeModelBuilder message(int i) {
        onMutation();
        // message passes no format arguments, while username below forwards its varargs to fill
        // the string resource's placeholders.
        this.message_StringAttributeData.setValue(i, null);
        return this;
    }

    public WelcomeModelBuilder username(int i, Object... objArr) {
        onMutation();
        this.username_StringAttributeData.setValue(i, objArr);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Runs after bind; its message shows that a change made during the bind call is reported
        // here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Clears the click listener when the view is unbound, so the view holds no handler afterwards.
     */
    @Override
    public void unbind(Object obj) {
        ((WelcomeItemView) obj).setListener(null);
    }

    @Override
    public String toString() {
        return new StringBuilder("WelcomeViewModel_{message_StringAttributeData=").append(this.message_StringAttributeData)
                .append(", username_StringAttributeData=").append(this.username_StringAttributeData).append(", listener_OnClickListener=").append(this.listener_OnClickListener)
                .append("}").append(super.toString()).toString();
    }
}
