/*
 * Screen-level usage info; data-class equality compares both text and enumeration.
 */
package com.evteren.featureParts.ui.addPartUsageInfo.model

data class PartUsageInfoUi(
    val displayText: String,
    val enumeration: String
) {
    companion object
}
