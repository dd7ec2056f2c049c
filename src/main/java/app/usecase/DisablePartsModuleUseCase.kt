/*
 * Turns the parts module off through the ToggleState port by always passing false, and returns
 * that call's Result unchanged.
 */
package app.usecase

import app.common.Result
import app.core.port.ToggleState

class DisablePartsModuleUseCase(
    private val partsModuleController: ToggleState,
) : UseCase<Unit, DisablePartsModuleUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> =
        partsModuleController.setEnabled(state = false)

    data class Params(
        val isEnabled: Boolean = false
    )

}
