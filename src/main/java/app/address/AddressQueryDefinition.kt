package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.syncStore].
 */
val AddressQueryDefinition: Definition<Any>
    get() = {
            get<AppDatabase>().syncStore()
        }
