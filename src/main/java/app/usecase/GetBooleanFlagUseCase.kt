/*
 * Callers need no Failure branch, because the return type narrows to Result.Success.
 */
package app.usecase

import app.common.Result
import kotlin.random.Random

/**
 * Returns a random boolean.
 */
class GetBooleanFlagUseCase : NoParamsUseCase<Boolean>() {

    override suspend fun run(): Result.Success<Boolean> {
        return Result.Success(Random.nextBoolean())
    }
}
