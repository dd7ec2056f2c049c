/*
 * Koin definition that answers every ErrorHandler request with the TransitionErrorHandler object,
 * ignoring the scope and parameters.
 */
package app.di3

import com.evteren.commonDomain.error.ErrorHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Provides the [ErrorHandler] instance
 */
object EmptyDependencyFactory : (Scope, DefinitionParameters) -> ErrorHandler {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorHandler = TransitionErrorHandler
}
