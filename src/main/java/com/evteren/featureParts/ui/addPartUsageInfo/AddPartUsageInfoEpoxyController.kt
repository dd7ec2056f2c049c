/*
 * Renders a header model and then a single data model holding the whole usage-info list, whose
 * clicks go to the constructor callback.
 */
package com.evteren.featureParts.ui.addPartUsageInfo

import app.talnovex.items.addUsageInfoDataItem
import app.talnovex.items.addUsageInfoHeaderItem
import com.airbnb.epoxy.TypedEpoxyController
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi

class AddPartUsageInfoEpoxyController(
    private val onUsageInfoClicked: (usageInfo: PartUsageInfoUi) -> Unit
) : TypedEpoxyController<List<PartUsageInfoUi>>() {

    override fun buildModels(usageInfos: List<PartUsageInfoUi>) {
        addUsageInfoHeaderItem {
            // Fixed ids keep both models identified as the same items across rebuilds.
            id(4331442)
        }
        addUsageInfoDataItem {
            id(6643121)
            usageInfos(usageInfos)
            onUsageInfoClicked(this@AddPartUsageInfoEpoxyController.onUsageInfoClicked)
        }
    }
}
