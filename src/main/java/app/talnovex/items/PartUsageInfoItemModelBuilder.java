/*
 * Fluent interface for the usage-info list model: usageInfos must be called before addTo, which
 * throws otherwise, while onUsageInfoClicked is optional.
 */
package app.talnovex.items;

import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface PartUsageInfoItemModelBuilder {
    PartUsageInfoItemModelBuilder ids(Number... ids);

    PartUsageInfoItemModelBuilder onUsageInfoClicked(Function1<? super PartUsageInfoUi, Unit> onUsageInfoClicked);

    PartUsageInfoItemModelBuilder usageInfos(List<PartUsageInfoUi> usageInfos);

    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
