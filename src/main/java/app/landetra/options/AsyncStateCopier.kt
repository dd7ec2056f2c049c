/*
 * A state reducer that stores the given Async load result of a Part in the view state's part
 * field.
 */
package app.landetra.options

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.landeTra.LandeTraOptionViewState

object AsyncStateCopier : (LandeTraOptionViewState, Async<Part>) -> LandeTraOptionViewState {
    override fun invoke(
        s: LandeTraOptionViewState,
        it: Async<Part>
    ): LandeTraOptionViewState = s.copy(part = it)
}
