/*
 * Shared observer with no state; onChanged casts each value to ConsumableContent, reads
 * PartsFragment.INITIAL_TAB and StringUtils.UNSET into locals, and returns.
 */
package app.parts.ui;

import app.common.StringUtils;
import app.selvilix.ConsumableContent;

import com.evteren.featureParts.ui.PartsFragment;

import androidx.lifecycle.Observer;

public final class PartsFragmentObserver implements Observer {

    public static final PartsFragmentObserver INSTANCE = new PartsFragmentObserver();

    @Override
    public final void onChanged(Object obj) {
        // A value of another type throws ClassCastException; null passes the cast.
        ConsumableContent content = (ConsumableContent)obj;
        int initalTab = PartsFragment.INITIAL_TAB;
        int unset = StringUtils.UNSET;
    }
}
