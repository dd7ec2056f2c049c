package app.parts.di

import com.evteren.featureParts.ui.landeTra.LandeTraOptionViewState
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsViewModel
import org.koin.core.definition.Definition

/**
 * Needs LandeTraOptionViewState from parametersOf; the three remaining constructor arguments
 * come from Koin by type.
 */
val LandeTraOptionsViewModelDefinition: Definition<LandeTraOptionsViewModel> = { (state: LandeTraOptionViewState) ->
    LandeTraOptionsViewModel(
        state,
        get(),
        get(),
        get(),
    )
}
