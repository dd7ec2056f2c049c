/*
 * Turns the current view state into a request to send the selected return option for the loaded
 * part, and hands that request to the view model's send use case.
 */
package app.landetra.options

import app.parts.usecase.SendPartReturnOptionUseCase
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.featureParts.ui.landeTra.LandeTraOptionViewState
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsViewModel

class SubmitReturnOptionAction(private val viewModel: LandeTraOptionsViewModel) :
    (LandeTraOptionViewState) -> Unit {

    override fun invoke(s: LandeTraOptionViewState) {
        // Calling the Async yields the part only once it has loaded; otherwise it is null and no
        // request is sent.
        val part = s.part()
        if (part != null)
            viewModel.sendPartReturnOptionUseCase(
                params = SendPartReturnOptionUseCase.Params(
                    part = part,
                    partReturnOption = PartReturnOption(
                        s.selectedReturnOption.id,
                        s.selectedReturnOption.returnOption,
                        s.selectedReturnOption.position
                    )
                )
            )
    }

}
