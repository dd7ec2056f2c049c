/*
 * Reports whether the parts module is enabled by delegating to the injected ToggleState's
 * observeEnabled.
 */
package app.usecase

import app.core.port.ToggleState

class GetPartsModuleUseCase(
    val partsModuleController: ToggleState,
) : NoParamsUseCase<Boolean>() {
    override suspend fun run() = partsModuleController.observeEnabled()
}
