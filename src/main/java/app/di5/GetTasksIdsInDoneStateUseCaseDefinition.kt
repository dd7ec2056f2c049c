/*
 * Builds GetTasksInDoneState from a single dependency resolved from the scope.
 */
package app.di5

import app.usecase.GetTasksInDoneState
import org.koin.core.definition.Definition

val GetTasksIdsInDoneStateUseCaseDefinition: Definition<GetTasksInDoneState> =
    {
        GetTasksInDoneState(get())
    }
