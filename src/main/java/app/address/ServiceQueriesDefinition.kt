package app.address

import org.koin.core.definition.Definition

/** Koin definition exposing the service queries of [AppDatabase]. */
val serviceQueriesDefinition: Definition<TaskInfoQueries> = { get<AppDatabase>().serviceQueries() }
