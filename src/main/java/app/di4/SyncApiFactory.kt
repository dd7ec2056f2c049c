/*
 * Koin definition that creates a MonitoringApi proxy from the same "authorizedRetrofit" qualified
 * Retrofit the other API definitions use.
 */
package app.di4

import app.monitoring.remote.MonitoringApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val SyncApiFactory: Definition<MonitoringApi>
    = { get<Retrofit>(named
("authorizedRetrofit")).create(MonitoringApi::class.java)
}
