/*
 * Pairs a part's primary and secondary actions with an editable-usage-info flag, and adds an
 * empty() factory on the companion.
 */
package com.evteren.commonDomain.entity.parts

data class PartConfiguration(
    val primaryAction: PartPossibleActions,
    val secondaryAction: PartPossibleActions,
    val usageInfoEditable: Boolean
) {
    /**
     * This empty companion lets empty() be called as PartConfiguration.empty().
     */
    companion object {}
}


fun PartConfiguration.Companion.empty(): PartConfiguration {
    return PartConfiguration(
        primaryAction = PartPossibleActions.NONE,
        secondaryAction = PartPossibleActions.NONE,
        usageInfoEditable = false
    )
}
