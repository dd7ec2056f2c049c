package app.address

import org.koin.core.definition.Definition

/** Koin definition exposing the assist queries of [AppDatabase]. */
val assistQueriesDefinition: Definition<ServiceRepository> = { get<AppDatabase>().shipmentItemQueries() }
