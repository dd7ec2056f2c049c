/*
 * View model for the return-option screen. On creation it loads return options through the list
 * use case and turns each domain option into a UI model. It then writes every async stage of that
 * load into the state. The two nested objects are the mapper and the state reducer passed to
 * executeLiveMapped. The companion object lets MvRx create the view model for this state type.
 */
package com.evteren.featureParts.ui.landeTra

import app.parts.usecase.PartDetailUseCase
import app.parts.usecase.PartListUseCase
import app.parts.usecase.SendPartReturnOptionUseCase
import app.ui.viewmodel.BaseMvRxViewModel
import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi

class LandeTraOptionsViewModel(
    usageInfoViewState: LandeTraOptionViewState,
    val partDetailUseCase: PartDetailUseCase,
    private val getPartReturnOptionsUseCase: PartListUseCase,
    val sendPartReturnOptionUseCase: SendPartReturnOptionUseCase
) : BaseMvRxViewModel<LandeTraOptionViewState>(usageInfoViewState) {
    /**
     * The companion acts as the MvRx factory for this view model and its state type.
     */
    companion object : KoinMvRxViewModelFactory<LandeTraOptionsViewModel, LandeTraOptionViewState>(
        LandeTraOptionsViewModel::class
    )

    init {
        // Loads the return options, maps them to UI models and stores them in the state
        executeLiveMapped(getPartReturnOptionsUseCase, ReturnOptionsToUiMapper, ReturnOptionsAsyncUpdater)
    }

    /**
     * Copies id, name and position field for field, so the size and order of the list stay the
     * same.
     */
    object ReturnOptionsToUiMapper : (List<PartReturnOption>) -> List<PartReturnOptionUi> {
        override fun invoke(options: List<PartReturnOption>) =
            options.map { PartReturnOptionUi(it.id, it.name, it.position) }
    }

    /**
     * Replaces only returnOptions, so part and selectedReturnOption are kept through every
     * Loading, Success or Fail update.
     */
    object ReturnOptionsAsyncUpdater :
        (LandeTraOptionViewState, Async<List<PartReturnOptionUi>>) -> LandeTraOptionViewState {
        override fun invoke(state: LandeTraOptionViewState, asyncState: Async<List<PartReturnOptionUi>>) =
            state.copy(returnOptions = asyncState)
    }
}
