/*
 * Validation error that carries its cause, which may be null.
 */
package app.network.error

import com.evteren.commonDomain.error.FsaError

data class InvalidTypeInJsonError(
  override val originalException: Throwable?
) : FsaError.ValidationError()
