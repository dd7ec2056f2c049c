package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.fileTicketQueries].
 */
val AddressFetchDefinition: Definition<Any>
    get() = {
            get<AppDatabase>().fileTicketQueries()
        }
