/*
 * A one-argument function that holds a switch index and a captured object; invoke casts that
 * object to ViewModelLookup and the argument to MvRxState before doing anything else.
 */
package unnamed;

import com.airbnb.mvrx.MvRxState;
import com.airbnb.mvrx.MvRxView;
import app.returned.parts.ViewModelLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both cases do the same thing: call postInvalidate() on the provider's fragment. The state argument is only checked
 * and never read.
 */
public final class ResetStateAction extends Lambda implements Function1 {
    public ResetStateAction(int switchIndex, Object captured) {
        super(1);
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object state) {
        // Only 0 and 1 are handled; any other index throws a NullPointerException from throw null.
        switch(switchIndex) {
            case 0:
                // The state is checked before the fragment is fetched, so a null state stops the
                // call with no invalidation.
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((ViewModelLookup)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((ViewModelLookup)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            default:
                throw null;
        }

    }

    public final int switchIndex;
    public final Object captured;
}
