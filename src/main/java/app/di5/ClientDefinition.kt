/*
 * Builds FileProviderImpl, resolving its fileProvider dependency by type from Koin.
 */
package app.di5

import app.data.local.FileProviderImpl
import org.koin.core.definition.Definition

val fileProviderModuleDefinition: Definition<FileProviderImpl> = {
    FileProviderImpl(
        fileProvider = get()
    )
}
