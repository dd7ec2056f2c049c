/*
 * Creates fragments for three parts pages through the shared constants: variant 0 gives
 * ShippingPartsFragment, 1 gives ReceivedPartsFragment and 2 gives ReturnedPartsFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import app.parts.ui.received.ReceivedPartsFragment;
import app.returned.parts.ReturnedPartsFragment;
import ui.shipping.ShippingPartsFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectFactory extends Lambda<Fragment> implements Function0<Fragment> {
    public static final ObjectFactory FIRST_FACTORY = new ObjectFactory(0);
    public static final ObjectFactory SECOND_FACTORY = new ObjectFactory(1);
    public static final ObjectFactory THIRD_FACTORY = new ObjectFactory(2);
    public final int variant;
    @Override
    public final Fragment invoke() {
        // A new fragment is constructed on every call, and the factory keeps nothing apart from
        // the variant.
        switch (this.variant) {
            case 0: {
                return new ShippingPartsFragment();
            }
            case 1: {
                return new ReceivedPartsFragment();
            }
            case 2: {
                return new ReturnedPartsFragment();
            }
            default: {
                throw null;
            }
        }
    }

    /**
     * Public, so callers can also build a variant outside 0 to 2, which makes invoke throw.
     */
    public ObjectFactory(int variant) {
        super(0);
        this.variant = variant;
    }
}
