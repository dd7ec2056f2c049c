/*
 * Click handler for the first bottom button. At click time it reads the view's primary callback
 * and, if one is set, invokes it with the configuration's primary action, or with
 * PartPossibleActions.NONE when the configuration or its action is null.
 */
package app.partdetails.actions;

import android.view.View;

import com.evteren.commonDomain.entity.parts.PartConfiguration;
import com.evteren.commonDomain.entity.parts.PartPossibleActions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final PartBottomButtonsView bottomButtons;

    public PrimaryActionClickListener(PartBottomButtonsView bottomButtons) {
        this.bottomButtons = bottomButtons;
    }

    @Override
    public final void onClick(View view1) {
        PartBottomButtonsView partBottomButtonsView = this.bottomButtons;
        // Kotlin intrinsic check; it throws if the captured view is null.
        Intrinsics.checkNotNullParameter(partBottomButtonsView, "this$0");
        Function1<PartPossibleActions, Unit> primaryActionEmitter = partBottomButtonsView.getOnPrimaryAction();
        // A null callback, as left by unbind, turns the click into a no-op.
        if (primaryActionEmitter != null) {
            PartConfiguration partConfiguration = partBottomButtonsView.getPartConfiguration();
            PartPossibleActions primaryAction = partConfiguration != null ? partConfiguration.getPrimaryAction() : null;
            if (primaryAction == null) {
                primaryAction = PartPossibleActions.NONE;
            }
            primaryActionEmitter.invoke(primaryAction);
        }
    }
}
