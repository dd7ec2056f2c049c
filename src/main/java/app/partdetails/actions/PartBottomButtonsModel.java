/*
 * Epoxy model that drives a PartBottomButtonsView, a pair of buttons tied to one part's
 * PartConfiguration. Setters record the configuration and two action callbacks, and bind copies
 * them onto the view. handlePostBind then styles each button with the binder that
 * PartActionBinders maps to the configuration's primary or secondary action, and attaches click
 * listeners that report that action. Every setter calls onMutation, so the checks in handlePreBind
 * and handlePostBind can catch changes made after the model was added to a controller. Equality,
 * hashing and diff binding look only at whether each callback is null, never at which lambda it
 * is.
 */
package app.partdetails.actions;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import app.layout.bindings.ButtonPairBinding;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.evteren.commonDomain.entity.parts.PartConfiguration;
import com.evteren.commonDomain.entity.parts.PartPossibleActions;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class PartBottomButtonsModel extends EpoxyModel<PartBottomButtonsView> implements GeneratedModel<PartBottomButtonsView> {
    /**
     * Model state that bind copies onto the view; all three default to null, and a null
     * configuration skips button styling in handlePostBind.
     */
    public PartConfiguration partConfiguration_PartConfiguration = null;
    public Function1<? super PartPossibleActions, Unit> onPrimaryAction_Function1 = null;
    public Function1<? super PartPossibleActions, Unit> onSecondaryAction_Function1 = null;

    public PartBottomButtonsModel partConfiguration(PartConfiguration partConfiguration) {
        // onMutation runs before the write so that Epoxy can report a change to a model already
        // added to a controller.
        onMutation();
        this.partConfiguration_PartConfiguration = partConfiguration;
        return this;
    }

    public PartBottomButtonsModel onPrimaryAction(Function1<? super PartPossibleActions, Unit> onPrimaryAction) {
        onMutation();
        this.onPrimaryAction_Function1 = onPrimaryAction;
        return this;
    }

    public PartBottomButtonsModel onSecondaryAction(Function1<? super PartPossibleActions, Unit> onSecondaryAction) {
        onMutation();
        this.onSecondaryAction_Function1 = onSecondaryAction;
        return this;
    }

    @Override
    public PartBottomButtonsView buildView(ViewGroup parent) {
        PartBottomButtonsView view = new PartBottomButtonsView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the bar spans the list and
        // takes its content's height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo registers the model, then addWithDebugValidation records its state so the
        // later pre- and post-bind checks have something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void bind(PartBottomButtonsView object) {
        object.setOnPrimaryAction(onPrimaryAction_Function1);
        object.setPartConfiguration(partConfiguration_PartConfiguration);
        object.setOnSecondaryAction(onSecondaryAction_Function1);
    }

    /**
     * Partial rebind used when a view is reused. If the previous model is of this type, only
     * properties that differ are reset; any other previous model forces a full set, as in
     * bind(object).
     */
    @Override
    public void bind(PartBottomButtonsView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof PartBottomButtonsModel)) {
            object.setOnPrimaryAction(onPrimaryAction_Function1);
            object.setPartConfiguration(partConfiguration_PartConfiguration);
            object.setOnSecondaryAction(onSecondaryAction_Function1);
            return;
        }
        PartBottomButtonsModel that = (PartBottomButtonsModel) previousModel;
        // Callbacks are compared by null-ness only, so replacing one non-null lambda with another
        // does not reach the view here.
        if ((onPrimaryAction_Function1 == null) != (that.onPrimaryAction_Function1 == null)) {
            object.setOnPrimaryAction(onPrimaryAction_Function1);
        }
        // Null-safe comparison: the configuration is reset when exactly one side is null, or when
        // both are non-null and unequal.
        if (partConfiguration_PartConfiguration != null ? !partConfiguration_PartConfiguration.equals(that.partConfiguration_PartConfiguration) : that.partConfiguration_PartConfiguration != null) {
            object.setPartConfiguration(partConfiguration_PartConfiguration);
        }
        if ((onSecondaryAction_Function1 == null) != (that.onSecondaryAction_Function1 == null)) {
            object.setOnSecondaryAction(onSecondaryAction_Function1);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, PartBottomButtonsView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(PartBottomButtonsView object, int position) {
        // Runs after bind, so the view getters return the values bind just set.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ButtonPairBinding binding = object.getBinding();
        PartConfiguration partConfiguration = object.getPartConfiguration();
        if (partConfiguration != null) {
            // Style each button according to the action it triggers
            Map<PartPossibleActions, Function2<Button, Context, Unit>> actionButtonBinders = PartActionBinders.INSTANCE.getActionBinders();
            // An action with no entry in the binder map returns null, and that button keeps
            // whatever style it already had.
            Function2<Button, Context, Unit> primaryBinder = actionButtonBinders.get(partConfiguration.getPrimaryAction());
            if (primaryBinder != null) {
                AppCompatButton buttonPrimaryAction = binding.firstButton;
                Context context = object.getContext();
                primaryBinder.invoke(buttonPrimaryAction, context);
            }
            Function2<Button, Context, Unit> secondaryBinder = actionButtonBinders.get(partConfiguration.getSecondaryAction());
            if (secondaryBinder != null) {
                AppCompatButton buttonSecondaryAction = binding.secondButton;
                Context context = object.getContext();
                secondaryBinder.invoke(buttonSecondaryAction, context);
            }
        }
        // New listeners replace the previous ones on every bind. They read the callbacks from the
        // view at click time, so after unbind nulls them a click does nothing.
        binding.firstButton.setOnClickListener(new PrimaryActionClickListener(object));
        binding.secondButton.setOnClickListener(new SecondaryActionClickListener(object));
    }

    @Override
    public void unbind(PartBottomButtonsView object) {
        // Only the callbacks are cleared; the configuration stays on the view until the next bind
        // overwrites it.
        object.setOnPrimaryAction(null);
        object.setOnSecondaryAction(null);
    }

    @Override
    public EpoxyModel<PartBottomButtonsView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView in code, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning totalSpanCount makes the bar fill a whole row in a grid layout.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Mirrors the diff in bind: the configuration is compared with equals, and each callback only
     * by whether it is null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PartBottomButtonsModel)) return false;
        if (!super.equals(o)) return false;
        PartBottomButtonsModel that = (PartBottomButtonsModel) o;
        if (partConfiguration_PartConfiguration != null ? !partConfiguration_PartConfiguration.equals(that.partConfiguration_PartConfiguration) : that.partConfiguration_PartConfiguration != null)
            return false;
        if ((onPrimaryAction_Function1 == null) != (that.onPrimaryAction_Function1 == null)) {
            return false;
        }
        if ((onSecondaryAction_Function1 == null) != (that.onSecondaryAction_Function1 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // The configuration hash plus 1 or 0 per present callback keeps hashCode consistent with
        // equals.
        result = 31 * result + (partConfiguration_PartConfiguration != null ? partConfiguration_PartConfiguration.hashCode() : 0);
        result = 31 * result + (onPrimaryAction_Function1 != null ? 1 : 0);
        result = 31 * result + (onSecondaryAction_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the configuration; the callbacks are left out.
        return "PartBottomButtonsViewModel_{"
                + "partConfiguration_PartConfiguration=" + partConfiguration_PartConfiguration
                + "}" + super.toString();
    }
}
