/*
 * State reducer that points both currentId and appointmentId at the given id and sets
 * isSelectedIdChanged to true; SetCurrentId sets it to false.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import java.util.UUID

class SetSelectedId(
    private val selectedId: UUID
) : (SignOffFlowViewState) -> SignOffFlowViewState {
    override fun invoke(state: SignOffFlowViewState) =
        state.copy(currentId = selectedId, appointmentId = selectedId, isSelectedIdChanged = true)
}
