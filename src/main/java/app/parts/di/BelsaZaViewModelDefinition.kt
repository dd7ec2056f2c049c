package app.parts.di

import com.evteren.featureParts.ui.belsaZa.BelsaZaState
import com.evteren.featureParts.ui.belsaZa.BelsaZaViewModel
import org.koin.core.definition.Definition

/**
 * Callers pass BelsaZaState through parametersOf; the other two arguments are resolved by
 * type.
 */
val BelsaZaViewModelDefinition: Definition<BelsaZaViewModel> = { (state: BelsaZaState) ->
    BelsaZaViewModel(
        state,
        get(),
        get()
    )
}
