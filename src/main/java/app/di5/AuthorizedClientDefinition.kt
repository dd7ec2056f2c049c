/*
 * Builds AppointmentSyncApi from the Retrofit instance registered under the "authorizedRetrofit"
 * qualifier, using Retrofit's create.
 */
package app.di5

import app.sync.api.AppointmentSyncApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val authorizedClientModuleDefinition: Definition<AppointmentSyncApi> = {
    get<Retrofit>(named("authorizedRetrofit")).create(AppointmentSyncApi::class.java)
}
