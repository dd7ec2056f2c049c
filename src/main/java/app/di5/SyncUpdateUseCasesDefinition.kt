/*
 * Builds SyncUpdateUseCases, resolving each of its three constructor arguments from the scope by
 * type.
 */
package app.di5

import app.usecase.SyncUpdateUseCases
import org.koin.core.definition.Definition

val SyncUpdateUseCasesDefinition: Definition<SyncUpdateUseCases> =
    {
        SyncUpdateUseCases(
            get(),
            get(),
            get()
        )
    }
