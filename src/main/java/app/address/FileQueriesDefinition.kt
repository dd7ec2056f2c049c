package app.address

import org.koin.core.definition.Definition

/** Koin definition exposing the file queries of [AppDatabase]. */
val fileQueriesDefinition: Definition<CommentQueries> = { get<AppDatabase>().commentQueries() }
