/*
 * Holds the state for choosing a usage info. On creation it loads the usage-info list into
 * usageInfos. init(id) loads the part into part, and selectUsageInfo records the user's choice.
 * The fragment must call init with the part id after creation. Each selection replaces the
 * previous one.
 */
package com.evteren.featureParts.ui.addPartUsageInfo

import app.parts.usecase.PartCountUseCase
import app.parts.usecase.PartDetailUseCase
import app.parts.usecase.SendPartUsageInfoUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi
import java.util.UUID

class AddPartUsageInfoViewModel(
    usageInfoViewState: AddPartUsageInfoViewState,
    getPartUsageInfoListUseCase: PartCountUseCase,
    val getPartUseCase: PartDetailUseCase,
    val sendUsageInfosUseCase: SendPartUsageInfoUseCase
) : BaseViewModel<AddPartUsageInfoViewState>(usageInfoViewState) {

    init {
        // Loads the available usage infos and maps them to their UI form
        executeLiveMapped(getPartUsageInfoListUseCase, {
            // Each domain item keeps only its display text and enumeration.
            map { usageInfo: PartUsageInfo ->
                PartUsageInfoUi(
                    displayText = usageInfo.displayText,
                    enumeration = usageInfo.enumeration
                )
            }
        }) { copy(usageInfos = it) }
    }

    fun init(id: UUID) {
        executeValue(getPartUseCase, PartDetailUseCase.Params(id)) { copy(part = it) }
    }

    fun selectUsageInfo(partUsageInfoUi: PartUsageInfoUi) {
        setState { copy(selectedUsageInfo = partUsageInfoUi) }
    }

    /**
     * MvRx's fragmentViewModel() builds instances through this companion factory, which is given
     * the view model class.
     */
    companion object : KoinMvRxViewModelFactory<AddPartUsageInfoViewModel, AddPartUsageInfoViewState>(
        AddPartUsageInfoViewModel::class
    )
}
