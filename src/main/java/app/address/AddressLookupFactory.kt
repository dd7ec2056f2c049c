/*
 * Koin module registering a singleton configurationQueries() from the container's AppDatabase.
 */
package app.address

import org.koin.dsl.module

val addressLookupFactory = module {

    single {
        get<AppDatabase>().configurationQueries()
    }

}
