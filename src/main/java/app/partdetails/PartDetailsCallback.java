package app.partdetails;

import app.common.StringUtils;
import app.selvilix.ConsumableContent;

import com.evteren.featureParts.ui.details.PartDetailsFragment;

import n0.o.d0;

public final class PartDetailsCallback implements d0<ConsumableContent> {
    /**
     * Single shared instance. It holds no state, so one object serves every registration.
     */
    public static final PartDetailsCallback INSTANCE = new PartDetailsCallback();

    @Override
    public final void a(ConsumableContent stateSwitcher) {
        int i = PartDetailsFragment.initialIndex;
        int i2 = StringUtils.UNSET;
    }
}
