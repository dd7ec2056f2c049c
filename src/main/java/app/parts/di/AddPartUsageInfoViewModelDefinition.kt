/*
 * Koin definition that builds AddPartUsageInfoViewModel from a caller-supplied view state plus
 * three dependencies resolved by type.
 */
package app.parts.di

import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewState
import org.koin.core.definition.Definition

internal val AddPartUsageInfoViewModelDefinition: Definition<AddPartUsageInfoViewModel> = { (state: AddPartUsageInfoViewState) ->
    AddPartUsageInfoViewModel(
        state,
        get(),
        get(),
        get(),
    )
}
