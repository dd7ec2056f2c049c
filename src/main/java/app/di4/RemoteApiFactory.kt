/*
 * Koin definition that builds a TimelogApi Retrofit proxy from the Retrofit registered under the
 * "authorizedRetrofit" qualifier.
 */
package app.di4

import app.sync.api.TimelogApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val RemoteApiFactory: Definition<TimelogApi>
    = { get<Retrofit>(named
("authorizedRetrofit")).create(TimelogApi::class.java)
}
