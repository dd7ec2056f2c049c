/*
 * A one-argument function that holds a switch index and a captured object; invoke casts the
 * argument to MvRxState and the captured object to the shipping PartsViewModelProvider.
 */
package unnamed;

import com.airbnb.mvrx.MvRxState;
import com.airbnb.mvrx.MvRxView;
import ui.shipping.PartsViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both cases call postInvalidate() on the provider's fragment. The state is only checked and never read.
 */
public final class ClearStateAction extends Lambda implements Function1 {
    public ClearStateAction(int switchIndex, Object captured) {
        super(1);
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object state) {
        // Indices other than 0 and 1 reach throw null and fail with a NullPointerException.
        switch(switchIndex) {
            case 0:
                // A null state throws here, before the fragment is touched; an argument that is
                // not an MvRxState fails even earlier, at the cast.
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((PartsViewModelProvider)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((PartsViewModelProvider)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            default:
                throw null;
        }

    }

    public final int switchIndex;
    public final Object captured;
}
