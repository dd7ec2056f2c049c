package app.partdetails

import com.airbnb.mvrx.Async
import com.evteren.featureParts.ui.details.PartDetailsViewState
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import model.partdetails.PartDetailsItem

object AsyncStateLambda : Lambda<PartDetailsViewState>(2), Function2<PartDetailsViewState,
    Async<*>,
    PartDetailsViewState> {
    /**
     * Only part is replaced; every other field of the state is carried over unchanged.
     */
    override final fun invoke(state: PartDetailsViewState, async: Async<*>): PartDetailsViewState {
        return state.copy(part = async as Async<PartDetailsItem>)
    }
}
