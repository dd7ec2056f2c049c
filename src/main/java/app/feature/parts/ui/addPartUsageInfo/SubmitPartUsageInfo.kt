package app.feature.parts.ui.addPartUsageInfo

import app.parts.usecase.SendPartUsageInfoUseCase
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewState

class SubmitPartUsageInfo(private val model: AddPartUsageInfoViewModel) :
    Function1<AddPartUsageInfoViewState, Unit> {
    /**
     * Does nothing unless state.part() yields a non-null Part, which means the load succeeded with
     * a value.
     */
    override fun invoke(state: AddPartUsageInfoViewState) {
        val part = state.part() ?: return
        // Converts the selected UI usage info into the domain PartUsageInfo, keeping its display
        // text and enumeration; the UI model carries no id.
        val partUsageInfo = state.selectedUsageInfo.let {
            PartUsageInfo(
                id = 0,
                displayText = it.displayText,
                enumeration = it.enumeration
            )
        }
        val params = SendPartUsageInfoUseCase.Params(
            partId = part.id,
            partUsageInfo = partUsageInfo
        )
        model.sendUsageInfosUseCase(params = params)
    }
}
