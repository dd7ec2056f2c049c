/*
 * Koin definition that creates a BufferingApi Retrofit proxy from the Retrofit instance qualified
 * as "authorizedRetrofit".
 */
package app.di4

import app.data.api.BufferingApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val AuthorizedApiFactory: Definition<BufferingApi> = {
    get<Retrofit>(named("authorizedRetrofit")).create(BufferingApi::class.java)
}
