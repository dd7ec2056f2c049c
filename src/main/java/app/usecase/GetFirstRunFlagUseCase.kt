package app.usecase

import app.common.Result
import app.core.common.port.FirstRunRepository

class GetFirstRunFlagUseCase(
    private val firstRunHandler: FirstRunRepository
) : NoParamsUseCase<Boolean>() {

    /**
     * Returns the handler's result directly, with no error mapping.
     */
    override suspend fun run(): Result<Boolean> {
        return firstRunHandler.isFirstRun()
    }
}
