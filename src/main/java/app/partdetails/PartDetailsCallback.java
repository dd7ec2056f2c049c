/*
 * Singleton observer of ConsumableContent changes; each onChanged call reads
 * PartDetailsFragment.initialIndex and StringUtils.UNSET into locals and leaves the emitted value
 * unread.
 */
package app.partdetails;

import app.common.StringUtils;
import app.selvilix.ConsumableContent;

import com.evteren.featureParts.ui.details.PartDetailsFragment;

import androidx.lifecycle.Observer;

public final class PartDetailsCallback implements Observer<ConsumableContent> {
    public static final PartDetailsCallback INSTANCE = new PartDetailsCallback();

    @Override
    public final void onChanged(ConsumableContent stateSwitcher) {
        int i = PartDetailsFragment.initialIndex;
        int i2 = StringUtils.UNSET;
    }
}
