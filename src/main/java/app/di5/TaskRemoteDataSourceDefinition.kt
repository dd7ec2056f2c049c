/*
 * Builds the task remote data source, resolving both constructor arguments from the scope by type.
 */
package app.di5

import app.data.remote2.TaskRemoteDataSource
import org.koin.core.definition.Definition

val TaskRemoteDataSourceDefinition: Definition<TaskRemoteDataSource> =
    {
        TaskRemoteDataSource(
            get(),
            get()
        )
    }
