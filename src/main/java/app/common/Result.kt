/*
 * Result models an outcome: Success holds data, and Failure holds an FsaError with data left null.
 * The extension helpers read the data, chain steps that return Result, or run side effects and
 * hand back the same Result for chaining.
 */
package app.common

import com.evteren.commonDomain.error.FsaError

sealed class Result<out T>(open val data: T? = null) {
    data class Success<out T>(override val data: T) : Result<T>()
    data class Failure(val error: FsaError) : Result<Nothing>()
}

fun <T> Result<T>.getOrNull(): T? = data

/**
 * Runs [transform] on the data of a Success; a Failure is passed on unchanged.
 */
inline fun <T, R> Result<T>.flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
    is Result.Success -> transform(data)
    is Result.Failure -> this
}

inline fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Result.Success) action(data)
    return this
}

inline fun <T> Result<T>.onAllFailure(action: (FsaError) -> Unit): Result<T> {
    if (this is Result.Failure) action(error)
    return this
}
