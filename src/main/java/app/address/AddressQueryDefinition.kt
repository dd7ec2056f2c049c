package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.countryQueries].
 */
val AddressQueryDefinition: Definition<HistoryDao>
    get() = {
            get<AppDatabase>().countryQueries()
        }
