/*
 * Copies each Async result of the appointment parts flow into JalneRiaState's parts, for every
 * stage: loading, success or failure.
 */
package app.jalneria.pager

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.appointmentParts.JalneRiaState

class AppointmentPartsReducer : (JalneRiaState, Async<List<Part>>) -> JalneRiaState {
    override fun invoke(
        state: JalneRiaState,
        flowResult: Async<List<Part>>
    ): JalneRiaState {
        return state.copy(parts = flowResult)
    }

    companion object {
        /**
         * Stateless, so one shared instance serves every flow.
         */
        val instance = AppointmentPartsReducer()
    }
}
