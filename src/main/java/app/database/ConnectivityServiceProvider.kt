/*
 * Supplies the ProgressState single as a NetworkStatus that wraps the system ConnectivityManager
 * obtained from the Android context.
 */
package app.database

import android.content.Context
import android.net.ConnectivityManager
import app.connectivity.NetworkStatus
import app.core.port.ProgressState
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConnectivityServiceProvider : Function2<Scope, DefinitionParameters, ProgressState> {

    override fun invoke(p1: Scope, p2: DefinitionParameters): ProgressState {
        // getSystemService returns null when the service is absent, and this non-null cast then
        // throws.
        val connectivityService =
            p1.androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return NetworkStatus(connectivityService)
    }
}
