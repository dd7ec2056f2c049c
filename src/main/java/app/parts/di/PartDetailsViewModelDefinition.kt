/*
 * Builds PartDetailsViewModel from a caller-supplied PartDetailsViewState and three use cases
 * resolved from Koin by type.
 */
package app.parts.di

import app.usecase.SendPartReceivedUseCase
import app.parts.usecase.PartActionsUseCase
import app.parts.usecase.PartFlowUseCase
import com.evteren.featureParts.ui.details.PartDetailsViewModel
import com.evteren.featureParts.ui.details.PartDetailsViewState
import org.koin.core.definition.Definition

/**
 * The state comes from parametersOf; the use cases are passed positionally, so their order must
 * match the constructor's.
 */
val PartDetailsViewModelDefinition: Definition<PartDetailsViewModel> = { (state: PartDetailsViewState) ->
    val partLookupUseCase = get<PartFlowUseCase>()
    val partReceivalUseCase = get<SendPartReceivedUseCase>()
    val partTransferUseCase = get<PartActionsUseCase>()
    PartDetailsViewModel(
        state,
        partLookupUseCase,
        partReceivalUseCase,
        partTransferUseCase,
    )
}
