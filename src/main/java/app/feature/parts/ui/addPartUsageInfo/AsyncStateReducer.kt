/*
 * Reducer that puts the latest Async<Part> load result into the view state's part field and keeps
 * the other fields as they were.
 */
package app.feature.parts.ui.addPartUsageInfo

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewState

object AsyncStateReducer : Function2<AddPartUsageInfoViewState, Async<Part>, AddPartUsageInfoViewState> {
    override fun invoke(state: AddPartUsageInfoViewState, async: Async<Part>): AddPartUsageInfoViewState {
        return state.copy(part = async)
    }
}
