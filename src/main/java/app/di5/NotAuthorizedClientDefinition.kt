/*
 * Builds DirectionsApi from the Retrofit instance registered under the "not_authorizedRetrofit"
 * qualifier.
 */
package app.di5

import app.remote.api.DirectionsApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val notAuthorizedClientModuleDefinition: Definition<DirectionsApi> = {
    get<Retrofit>(named("not_authorizedRetrofit")).create(DirectionsApi::class.java)
}
