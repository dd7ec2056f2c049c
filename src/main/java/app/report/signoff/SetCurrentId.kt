/*
 * State reducer that points both currentId and appointmentId at the given id and sets
 * isSelectedIdChanged to false; SetSelectedId sets it to true.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import java.util.UUID

class SetCurrentId(
    private val currentId: UUID
) : (SignOffFlowViewState) -> SignOffFlowViewState {
    override fun invoke(state: SignOffFlowViewState) =
        state.copy(currentId = currentId, appointmentId = currentId, isSelectedIdChanged = false)
}
