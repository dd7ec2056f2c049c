/*
 * Builds the task repository implementation with two constructor arguments resolved from the scope
 * by type.
 */
package app.di5

import app.appointment.repository.TaskRepositoryImpl
import org.koin.core.definition.Definition

val TaskRepositoryDefinition: Definition<TaskRepositoryImpl> =
    {
        TaskRepositoryImpl(
            get(),
            get()
        )
    }
