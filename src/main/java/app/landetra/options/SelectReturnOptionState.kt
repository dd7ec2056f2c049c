/*
 * A reducer built around one return option; applying it to a view state returns a copy with that
 * option selected.
 */
package app.landetra.options

import com.evteren.featureParts.ui.landeTra.LandeTraOptionViewState
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi

class SelectReturnOptionState(private val option: PartReturnOptionUi) :
    (LandeTraOptionViewState) -> LandeTraOptionViewState {
    override fun invoke(s: LandeTraOptionViewState): LandeTraOptionViewState =
        s.copy(selectedReturnOption = option)
}
