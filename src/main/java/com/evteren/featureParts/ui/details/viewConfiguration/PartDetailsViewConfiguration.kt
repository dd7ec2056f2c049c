/*
 * Groups what a part-details screen displays: the optional part item, its configuration and the
 * info views to render.
 */
package com.evteren.featureParts.ui.details.viewConfiguration

import com.evteren.commonDomain.entity.parts.PartConfiguration
import app.info.view.InfoView
import model.partdetails.PartDetailsItem

data class PartDetailsViewConfiguration(
    val part: PartDetailsItem?,
    val partConfiguration: PartConfiguration,
    val views: List<InfoView>) {
    companion object {
    }
}
