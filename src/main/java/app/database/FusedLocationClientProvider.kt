/*
 * Builds the Play services FusedLocationProviderClient from the Android context; registered as
 * single, so LocationServiceProvider and any other consumer share one client.
 */
package app.database

import com.google.android.gms.location.FusedLocationProviderClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FusedLocationClientProvider : Function2<Scope, DefinitionParameters, FusedLocationProviderClient> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): FusedLocationProviderClient {
        return FusedLocationProviderClient(p1.androidContext())
    }
}
