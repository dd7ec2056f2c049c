/*
 * Keeps the part-details state. Assigning a part id starts collecting that part's flow. Once a
 * part arrives, its action configuration is fetched, and SetPartStateLambda merges part and
 * configuration into the state. Navigation requests are posted as events that the fragment
 * consumes.
 */
package com.evteren.featureParts.ui.details

import app.appointment.button.JobHoldingProperty
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import app.ui.viewmodel.BaseMvRxViewModel
import app.usecase.SendPartReceivedUseCase
import app.parts.usecase.PartActionsUseCase
import app.parts.usecase.PartFlowUseCase
import app.feature.parts.id.PartId
import app.partdetails.PartFlow
import app.partdetails.PartFlowCollector
import app.partdetails.SetPartStateLambda
import app.partdetails.navigation.PartDetailsNavigator
import com.evteren.featureParts.ui.details.viewConfiguration.PartDetailsViewConfiguration
import app.feature.parts.ui.partdetails.PartDetailsMapper
import model.partdetails.PartDetailsItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

class PartDetailsViewModel(
    state: PartDetailsViewState,
    private val getPartFlowUseCase: PartFlowUseCase,
    val sendPartReceivedUseCase: SendPartReceivedUseCase,
    private val getPartConfigurationUseCase: PartActionsUseCase,
) : BaseMvRxViewModel<PartDetailsViewState>(state) {

    /**
     * Setting this gives the new id to JobHoldingProperty along with partFlow, which launches the
     * Job that collects the part.
     */
    var partFlowArgument: UUID by JobHoldingProperty(::partFlow)

    init {
        // Runs when part becomes Success, maps it with PartDetailsMapper, and stores the use case
        // result in partConfiguration.
        asyncSubscribe(PartDetailsViewState::part){ part ->
            executeValue(
                getPartConfigurationUseCase,
                PartActionsUseCase.Params(with(PartDetailsMapper) { part.toPart() })
            ) { copy(partConfiguration = it) }
        }

        // The state is rebuilt only when both Async values yield a value. While either is missing,
        // nothing changes.
        selectSubscribe(PartDetailsViewState::part, PartDetailsViewState::partConfiguration){ part, partConfiguration ->
            part()?.let { partDetailsItem ->
                partConfiguration()?.let { configuration ->
                    setState { SetPartStateLambda(this@PartDetailsViewModel, partDetailsItem, configuration)(this) }
                }
            }
        }
    }

    /**
     * Each emission of the wrapped use-case flow is handed to PartFlowCollector. Launching in
     * viewModelScope cancels collection when the view model is cleared.
     */
    private fun partFlow(partId: UUID): Job {
        return PartFlow(
            getPartFlowUseCase.execute(
                PartFlowUseCase.Params(
                    partId = partId
                )
            )
        )
            .onEach(PartFlowCollector(this)::invoke)
            .launchIn(viewModelScope)
    }

    fun openPart(part: PartDetailsItem){
        // The part's id is turned into a string and wrapped as a PartNumberId for the navigator.
        postEvent(PartDetailsNavigator(PartId.PartNumberId(part.id.toString())))
    }

    companion object : KoinMvRxViewModelFactory<PartDetailsViewModel, PartDetailsViewState>(PartDetailsViewModel::class)
}
