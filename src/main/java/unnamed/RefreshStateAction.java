/*
 * A one-argument function that holds a switch index and a captured object, which invoke casts to
 * TaskViewModelLazy; the argument is cast to MvRxState before anything else runs.
 */
package unnamed;

import com.airbnb.mvrx.MvRxState;
import com.airbnb.mvrx.MvRxView;
import app.appointment.details.tasks.TaskViewModelLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Both cases call postInvalidate() on the lazy's fragment. The state is only checked and never read.
 */
public final class RefreshStateAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public RefreshStateAction(int switchIndex, Object captured) {
        super(1);
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Unit invoke(Object state) {
        // Indices other than 0 and 1 reach throw null, which raises a NullPointerException.
        switch(switchIndex) {
            case 0:
                // A null state fails this check, so postInvalidate is never called for it.
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((TaskViewModelLazy)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((MvRxState)state, "it");
                ((MvRxView)((TaskViewModelLazy)captured).getFragment()).postInvalidate();
                return Unit.INSTANCE;
            default:
                throw null;
        }

    }

    public final int switchIndex;
    public final Object captured;
}
