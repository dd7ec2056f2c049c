/*
 * Radio group listener that turns a checked button id, which is the entry's index, into the
 * matching PartUsageInfoUi from the view's current list, and hands it to the view's click callback
 * when one is set.
 */
package app.talnovex.items;

import android.widget.RadioGroup;

import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class UsageInfoCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AddPartUsageInfoListView header;

    public UsageInfoCheckedListener(AddPartUsageInfoListView header) {
        this.header = header;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedRadioButtonId) {
        AddPartUsageInfoListView addPartUsageInfoListView = this.header;
        Intrinsics.checkNotNullParameter(addPartUsageInfoListView, "this$0");
        // Radio button ids are the positions in the usage info list
        PartUsageInfoUi partUsageInfoUi = addPartUsageInfoListView.getUsageInfos().get(checkedRadioButtonId);
        // The lookup above runs even when no callback is set. An id of -1, which RadioGroup passes
        // when its check is cleared, lies outside the list and makes get throw.
        Function1<PartUsageInfoUi, Unit> invoke = addPartUsageInfoListView.getOnUsageInfoClicked();
        if (invoke != null) {
            invoke.invoke(partUsageInfoUi);
        }
    }
}
