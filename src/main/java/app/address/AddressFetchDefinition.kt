package app.address

import org.koin.core.definition.Definition

/**
 * Provides the result of [AppDatabase.taskQueries].
 */
val AddressFetchDefinition: Definition<FileTicketQueries>
    get() = {
            get<AppDatabase>().taskQueries()
        }
