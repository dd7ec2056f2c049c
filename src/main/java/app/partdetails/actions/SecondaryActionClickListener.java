/*
 * Click handler for the second bottom button. At click time it fetches the view's secondary
 * callback and, when present, passes it the configuration's secondary action, substituting
 * PartPossibleActions.NONE if the configuration or that action is null.
 */
package app.partdetails.actions;

import android.view.View;

import com.evteren.commonDomain.entity.parts.PartConfiguration;
import com.evteren.commonDomain.entity.parts.PartPossibleActions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final PartBottomButtonsView bottomButtons;

    public SecondaryActionClickListener(PartBottomButtonsView bottomButtons) {
        this.bottomButtons = bottomButtons;
    }

    @Override
    public final void onClick(View view1) {
        PartBottomButtonsView partBottomButtonsView = this.bottomButtons;
        // Kotlin intrinsic check; it throws if the captured view is null.
        Intrinsics.checkNotNullParameter(partBottomButtonsView, "this$0");
        Function1<PartPossibleActions, Unit> secondaryActionEmitter = partBottomButtonsView.getOnSecondaryAction();
        // When no callback is set, as after unbind, nothing is reported.
        if (secondaryActionEmitter != null) {
            PartConfiguration partConfiguration = partBottomButtonsView.getPartConfiguration();
            PartPossibleActions secondaryAction = partConfiguration != null ? partConfiguration.getSecondaryAction() : null;
            if (secondaryAction == null) {
                secondaryAction = PartPossibleActions.NONE;
            }
            secondaryActionEmitter.invoke(secondaryAction);
        }
    }
}
