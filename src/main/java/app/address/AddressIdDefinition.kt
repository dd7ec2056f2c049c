package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.bufferingQueries].
 */
val AddressIdDefinition: Definition<Any>
    get() = {
            get<AppDatabase>().bufferingQueries()
        }
