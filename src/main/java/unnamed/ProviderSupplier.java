/*
 * Returns a stored object cast to o0_2; both variants do the same, and any other variant throws
 * NullPointerException.
 */
package unnamed;

import e.a.a.a.y0.c.o0_2;

public final class ProviderSupplier extends e.f0.c.l implements e.f0.b.a {
    public final int variant;
    /**
     * The cast happens on each invoke, so a value of another type fails there with
     * ClassCastException, while null passes through.
     */
    public final Object provider;
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                return (o0_2)this.provider;
            }
            case 1: {
                return (o0_2)this.provider;
            }
            default: {
                throw null;
            }
        }
    }

    public ProviderSupplier(int variant, Object provider) {
        super(0);
        this.variant = variant;
        this.provider = provider;
    }
}
