/*
 * Gives a one-argument callback that does the same in both variants. It casts the state to
 * MvRxState and hands it to e.f0.c.k.f. It then calls i() on the b.c.b.u stored in the holder's
 * view field and returns e.y.a.
 */
package unnamed;

import app.jalneria.pager.JalneRiaViewModelLazy;

import com.airbnb.mvrx.MvRxState;

import kotlin.jvm.functions.Function1;

public final class StateCallbackInvoker2 extends e.f0.c.l implements Function1 {
    public final int variant;
    /**
     * Must be a JalneRiaViewModelLazy; the cast runs on each invoke, so a holder of another type
     * fails only when the callback fires.
     */
    public final Object holder;
    @Override
    public final Object invoke(Object state) {
        switch (this.variant) {
            case 0: {
                e.f0.c.k.f((MvRxState)state, "it");
                ((b.c.b.u)((JalneRiaViewModelLazy)this.holder).view).i();
                return e.y.a;
            }
            case 1: {
                e.f0.c.k.f((MvRxState)state, "it");
                ((b.c.b.u)((JalneRiaViewModelLazy)this.holder).view).i();
                return e.y.a;
            }
            default: {
                throw null;
            }
        }
    }

    public StateCallbackInvoker2(int variant, Object holder) {
        super(1);
        this.variant = variant;
        this.holder = holder;
    }
}
