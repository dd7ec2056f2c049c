package app.address

import org.koin.core.definition.Definition

/** Koin definition exposing the file queries of [AppDatabase]. */
val fileQueriesDefinition: Definition<Any> = { get<AppDatabase>().fileQueries }
