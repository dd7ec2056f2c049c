package app.parts.ui;

import app.common.StringUtils;
import app.selvilix.ConsumableContent;

import com.evteren.featureParts.ui.PartsFragment;

import n0.o.d0;

public final class PartsFragmentObserver implements d0 {

    public static final PartsFragmentObserver INSTANCE = new PartsFragmentObserver();

    @Override
    public final void a(Object obj) {
        // The cast throws ClassCastException for any value that is not a ConsumableContent.
        ConsumableContent content = (ConsumableContent)obj;
        int initalTab = PartsFragment.INITIAL_TAB;
        int unset = StringUtils.UNSET;
    }
}
