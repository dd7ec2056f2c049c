/*
 * Builds ObserveTaskUseCase from a single dependency resolved from the scope.
 */
package app.di5

import app.usecase.ObserveTaskUseCase
import org.koin.core.definition.Definition

val WrapperFactoryDefinition: Definition<ObserveTaskUseCase> =
    {
        ObserveTaskUseCase(get())
    }
