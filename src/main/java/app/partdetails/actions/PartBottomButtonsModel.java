package app.partdetails.actions;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import app.layout.bindings.ButtonPairBinding;

import b.c.a.EpoxyController;
import b.c.a.s;
import b.c.a.w;
import b.c.a.x;

import com.evteren.commonDomain.entity.parts.PartConfiguration;
import com.evteren.commonDomain.entity.parts.PartPossibleActions;

import e.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Model for the bottom button pair. It copies the configuration and both callbacks onto the view,
 * then styles and wires the buttons from that configuration.
 */
public class PartBottomButtonsModel extends s<PartBottomButtonsView> implements x<PartBottomButtonsView> {
    public PartConfiguration partConfiguration_PartConfiguration = null;
    public Function1<? super PartPossibleActions, Unit> onPrimaryAction_Function1 = null;
    public Function1<? super PartPossibleActions, Unit> onSecondaryAction_Function1 = null;

    @Override
    public PartBottomButtonsView D(ViewGroup parent) {
        PartBottomButtonsView view = new PartBottomButtonsView(parent.getContext());
        // The view spans the parent's width (-1) and wraps its content in height (-2).
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public void y(EpoxyController controller) {
        controller.addInternal(this);
        z(controller);
    }

    @Override
    public void A(PartBottomButtonsView object) {
        object.setOnPrimaryAction(onPrimaryAction_Function1);
        object.setPartConfiguration(partConfiguration_PartConfiguration);
        object.setOnSecondaryAction(onSecondaryAction_Function1);
    }

    @Override
    public void B(PartBottomButtonsView object, s previousModel) {
        // A previous model of another type gives nothing to compare against, so every property is
        // set.
        if (!(previousModel instanceof PartBottomButtonsModel)) {
            object.setOnPrimaryAction(onPrimaryAction_Function1);
            object.setPartConfiguration(partConfiguration_PartConfiguration);
            object.setOnSecondaryAction(onSecondaryAction_Function1);
            return;
        }
        PartBottomButtonsModel that = (PartBottomButtonsModel) previousModel;
        // Callbacks are compared only by presence. Swapping one non-null callback for another does
        // not reach the view here.
        if ((onPrimaryAction_Function1 == null) != (that.onPrimaryAction_Function1 == null)) {
            object.setOnPrimaryAction(onPrimaryAction_Function1);
        }
        // The configuration is compared with equals, and null on both sides counts as unchanged.
        if (partConfiguration_PartConfiguration != null ? !partConfiguration_PartConfiguration.equals(that.partConfiguration_PartConfiguration) : that.partConfiguration_PartConfiguration != null) {
            object.setPartConfiguration(partConfiguration_PartConfiguration);
        }
        if ((onSecondaryAction_Function1 == null) != (that.onSecondaryAction_Function1 == null)) {
            object.setOnSecondaryAction(onSecondaryAction_Function1);
        }
    }

    @Override
    public void t(w holder, PartBottomButtonsView object, int position) {
        Q("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void g(PartBottomButtonsView object, int position) {
        Q("The model was changed during the bind call.", position);
        ButtonPairBinding binding = object.binding;
        PartConfiguration partConfiguration = object.getPartConfiguration();
        // With no configuration the buttons keep their current styling, but they still get click
        // listeners below.
        if (partConfiguration != null) {
            // Style each button according to the action it triggers
            Map<PartPossibleActions, Function2<Button, Context, Unit>> actionButtonBinders = PartActionBinders.actionButtonBinders;
            // An action with no entry in the binder map leaves that button's styling as it was.
            Function2<Button, Context, Unit> primaryBinder = actionButtonBinders.get(partConfiguration.getPrimaryAction());
            if (primaryBinder != null) {
                AppCompatButton buttonPrimaryAction = binding.buttonPrimaryAction;
                Context context = object.getContext();
                primaryBinder.invoke(buttonPrimaryAction, context);
            }
            Function2<Button, Context, Unit> secondaryBinder = actionButtonBinders.get(partConfiguration.getSecondaryAction());
            if (secondaryBinder != null) {
                AppCompatButton buttonSecondaryAction = binding.buttonSecondaryAction;
                Context context = object.getContext();
                secondaryBinder.invoke(buttonSecondaryAction, context);
            }
        }
        // The listeners read the callback and configuration from the view at click time, so later
        // setter calls apply without a new listener.
        binding.buttonPrimaryAction.setOnClickListener(new PrimaryActionClickListener(object));
        binding.buttonSecondaryAction.setOnClickListener(new SecondaryActionClickListener(object));
    }

    @Override
    public void P(PartBottomButtonsView object) {
        // Only the callbacks are cleared here. The configuration stays on the view.
        object.setOnPrimaryAction(null);
        object.setOnSecondaryAction(null);
    }

    @Override
    public s<PartBottomButtonsView> H(long id) {
        super.H(id);
        return this;
    }

    @Override
    public int E() {
        // The view is built in code, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int F(int defaultRes, int bottomPadding, int topPadding) {
        return defaultRes;
    }

    @Override
    public int G() {
        return 0;
    }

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
        // Each zero term only multiplies the running value by 31. The four together scale the base
        // hash by 31^4.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (partConfiguration_PartConfiguration != null ? partConfiguration_PartConfiguration.hashCode() : 0);
        // Callbacks add 1 or 0, which matches equals checking only whether each is present.
        result = 31 * result + (onPrimaryAction_Function1 != null ? 1 : 0);
        result = 31 * result + (onSecondaryAction_Function1 != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The callbacks are left out of the text.
        return "PartBottomButtonsViewModel_{"
                + "partConfiguration_PartConfiguration=" + partConfiguration_PartConfiguration
                + "}" + super.toString();
    }
}
