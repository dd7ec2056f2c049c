package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.addressQueries].
 */
val AddressIdDefinition: Definition<AddressQueries>
    get() = {
            get<AppDatabase>().addressQueries()
        }
