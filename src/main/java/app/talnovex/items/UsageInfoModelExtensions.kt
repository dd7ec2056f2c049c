package app.talnovex.items

import com.airbnb.epoxy.EpoxyController

/**
 * Adds the usage info header model, set up by [modelInitializer].
 */
inline fun EpoxyController.addUsageInfoHeaderItem(modelInitializer: TalnoVexHeaderItemModel.() -> Unit) {
    TalnoVexHeaderItemModel().apply(modelInitializer).addTo(this)
}

/**
 * Adds the usage info list model, set up by [modelInitializer].
 */
inline fun EpoxyController.addUsageInfoDataItem(modelInitializer: PartUsageInfoItemModel.() -> Unit) {
    PartUsageInfoItemModel().apply(modelInitializer).addTo(this)
}
