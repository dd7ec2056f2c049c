/*
 * Holds PartsViewState for the parts screen. On creation it runs StateReducer once through
 * setState, then collects the parts flow in viewModelScope, so each emission is reduced into the
 * state by the same reducer. search applies a PartsSearchFilter to the current state, and
 * selectPart posts a navigation event that PartsFragment consumes. The companion supplies the
 * Koin-backed MvRx factory.
 */
package com.evteren.featureParts.ui

import app.usecase.ObservePartsUseCase
import app.parts.ui.PartsSearchFilter
import app.feature.parts.id.PartId
import app.partdetails.navigation.PartDetailsNavigator
import app.ui.viewmodel.executeFlowContinuation
import app.ui.viewmodel.SetStateLambda
import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PartsViewModel(
    state: PartsViewState,
    getPartsFlowUseCase: ObservePartsUseCase,
) : BaseMvRxViewModel<PartsViewState>(state) {

    init {
        setState(SetStateLambda(StateReducer))

        getPartsFlowUseCase.execute()
            .onEach(executeFlowContinuation(StateReducer))
            .launchIn(viewModelScope)
    }

    /**
     * The UUID is passed as its string form, wrapped in PartId.PartUuid.
     */
    fun selectPart(partId: UUID) =
        postEvent(PartDetailsNavigator(PartId.PartUuid(partId.toString())))

    fun search(search: String) = withState(PartsSearchFilter(this, search))

    companion object : KoinMvRxViewModelFactory<PartsViewModel, PartsViewState>(
        PartsViewModel::class
    )
}
