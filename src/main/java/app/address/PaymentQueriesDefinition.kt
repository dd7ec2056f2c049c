package app.address

import org.koin.core.definition.Definition

/** Koin definition exposing the payment queries of [AppDatabase]. */
val paymentQueriesDefinition: Definition<CustomerRepository> = { get<AppDatabase>().settingQueries() }
