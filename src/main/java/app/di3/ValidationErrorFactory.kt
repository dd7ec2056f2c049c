package app.di3

import app.network.error.InvalidTypeInJsonError

/**
 * Creates [InvalidTypeInJsonError] from the given exception
 */
object ValidationErrorFactory : (b.k.a.t) -> InvalidTypeInJsonError {
  /**
   * The given exception becomes originalException as is, with no wrapping.
   */
  override fun invoke(input: b.k.a.t): InvalidTypeInJsonError = InvalidTypeInJsonError(input)
}
