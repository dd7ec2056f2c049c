/*
 * Wraps the provider's current running state in a success result, so this use case never returns a
 * failure.
 */
package app.usecase

import app.common.Result
import app.core.port.RunningStateProvider
import com.evteren.commonDomain.entity.RunningState

class GetRunningStateUseCase(private val applicationRunningState: RunningStateProvider) : NoParamsUseCase<RunningState>() {
    override suspend fun run(): Result.Success<RunningState> {
        return Result.Success(applicationRunningState.state)
    }
}
