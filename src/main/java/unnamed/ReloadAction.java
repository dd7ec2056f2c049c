/*
 * Calls the same method on the view held by a ScreenBinder.Listener whenever a state value is
 * passed in. Indices 0 and 1 run identical code, and any other index reaches throw null. The state
 * is only checked for null and is never read.
 */
package unnamed;

import base.app.feature.parts.screen.ScreenBinder;

import com.airbnb.mvrx.MvRxState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Cast to ScreenBinder.Listener on every call, so a holder of another type fails only when
     * invoked.
     */
    public final Object holder;

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Intrinsics.checkParameterIsNotNull((MvRxState) obj, "it");
            ((b.c.b.u) ((ScreenBinder.Listener) this.holder).view).i();
            return Unit.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull((MvRxState) obj, "it");
        ((b.c.b.u) ((ScreenBinder.Listener) this.holder).view).i();
        return Unit.INSTANCE;
    }

    public ReloadAction(int i, Object holder) {
        super(1);
        this.caseIndex = i;
        this.holder = holder;
    }
}
