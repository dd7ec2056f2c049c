package app.common

import com.evteren.commonDomain.error.FsaError

/**
 * data defaults to null, so a Failure always reports null data.
 */
sealed class Result<out T>(open val data: T? = null) {
    data class Success<out T>(override val data: T) : Result<T>()
    data class Failure(val error: FsaError) : Result<Nothing>()
}
