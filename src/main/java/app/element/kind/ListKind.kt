/*
 * Declares ListKind, a singleton AppException.ServerFailure with no added members.
 */
package app.element.kind

import app.failure.AppException

internal object ListKind: AppException.ServerFailure()
