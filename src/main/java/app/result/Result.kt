package app.result

import app.failure.AppException

/**
 * result of an operation, either [Success] or [Failure]
 */
sealed class Result<out T> {
    /**
     * a wrapper class for returning Success and its data
     */
    data class Success<out T>(val data: T) : Result<T>()

    /**
     * a wrapper class for returning Failure and its error
     */
    data class Failure(val error: AppException) : Result<Nothing>()

}
