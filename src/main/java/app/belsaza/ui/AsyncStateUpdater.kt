/*
 * Reducer that puts an Async<Part> load result into the part field of a copied BelsaZaState.
 */
package app.belsaza.ui

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.belsaZa.BelsaZaState

object AsyncStateUpdater : Function2<BelsaZaState, Async<Part>, BelsaZaState> {
    override fun invoke(state: BelsaZaState, data: Async<Part>) =
        state.copy(part = data)
}
