/*
 * Builds the PartApi client from the Retrofit instance registered under the authorizedRetrofit
 * qualifier.
 */
package app.parts.di

import app.parts.data.PartApi
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

val PartApiDefinition: Definition<PartApi> = {
    val retrofit: Retrofit = get(named("authorizedRetrofit"))
    retrofit.create(PartApi::class.java)
}
