/*
 * Supplies LocationProvider as a LocationSource that holds both the platform LocationManager and
 * the shared FusedLocationProviderClient single.
 */
package app.database

import android.content.Context
import android.location.LocationManager
import app.connectivity.LocationSource
import app.core.port.LocationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LocationServiceProvider : Function2<Scope, DefinitionParameters, LocationProvider> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): LocationProvider {
        // The non-null cast throws if the device returns no location service.
        val locationService = p1.androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This creates the fused client single here if nothing has requested it yet.
        val fusedLocationClient = p1.get<FusedLocationProviderClient>()
        return LocationSource(locationService, fusedLocationClient)
    }
}
