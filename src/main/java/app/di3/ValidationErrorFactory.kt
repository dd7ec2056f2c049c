/*
 * Function object that wraps a Moshi JsonDataException in an InvalidTypeInJsonError, keeping it as
 * originalException.
 */
package app.di3

import app.network.error.InvalidTypeInJsonError
import com.squareup.moshi.JsonDataException

/**
 * Creates [InvalidTypeInJsonError] from the given exception
 */
object ValidationErrorFactory : (JsonDataException) -> InvalidTypeInJsonError {
  override fun invoke(input: JsonDataException): InvalidTypeInJsonError = InvalidTypeInJsonError(input)
}
