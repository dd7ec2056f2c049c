/*
 * Reducer built around one chosen usage info; each time it is applied, it returns a copy of the
 * view state with that choice as selectedUsageInfo.
 */
package app.feature.parts.ui.addPartUsageInfo

import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewState
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi

class SetSelectedUsageInfo(private val usageInfo: PartUsageInfoUi) :
    Function1<AddPartUsageInfoViewState, AddPartUsageInfoViewState> {
    override fun invoke(state: AddPartUsageInfoViewState): AddPartUsageInfoViewState =
        state.copy(selectedUsageInfo = usageInfo)
}
