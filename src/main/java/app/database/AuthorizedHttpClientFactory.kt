/*
 * Builds the AppSessionController that backs the TokenExpiryCallback single. It hands over the
 * Application and the OkHttpClient qualified "authorizedOkhttp" directly.
 */
package app.database

import android.app.Application
import app.auth.TokenExpiryCallback
import app.bootstrap.AppSessionController
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object AuthorizedHttpClientFactory : Function2<Scope, DefinitionParameters, TokenExpiryCallback> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AppSessionController {
        // The lifecycle callbacks, sync scheduler, DataManager and SubscribeUseCase are wrapped in
        // lazy. Each is resolved from the scope only when the controller first reads it, not while
        // this single is being created.
        val activityLifecycle =
            lazy(LazyThreadSafetyMode.NONE, ActivityLifecycleCallbacksProvider(p1, null, null))
        val sourceLazy =
            lazy(LazyThreadSafetyMode.NONE, DataSourceProvider(p1, null, null))
        val storeLazy =
            lazy(LazyThreadSafetyMode.NONE, TokenStoreProvider(p1, null, null))
        val application = p1.get<Application>()
        val serviceLazy =
            lazy(LazyThreadSafetyMode.NONE, ExternalServiceProvider(p1, null, null))
        // Throws if no OkHttpClient is registered under this exact qualifier.
        val httpClient = p1.get<OkHttpClient>(StringQualifier("authorizedOkhttp"))
        return AppSessionController(
            activityLifecycle,
            sourceLazy,
            storeLazy,
            application,
            serviceLazy,
            httpClient
        )
    }
}
