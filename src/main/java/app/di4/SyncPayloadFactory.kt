/*
 * Koin definition that builds BufferingRepositoryImpl, resolving each of its five constructor
 * arguments from its parameter's declared type.
 */
package app.di4

import app.sync.buffering.BufferingRepositoryImpl
import org.koin.core.definition.Definition

val SyncPayloadFactory: Definition<BufferingRepositoryImpl>
            = { BufferingRepositoryImpl(
            syncParser = get(),
            remoteDataSource = get(),
            localDataSource = get(),
            environmentConfiguration = get(),
            deleteDoneTasksUploadedFiles = get()
        )
}
