/*
 * Resolves an Application.ActivityLifecycleCallbacks from the held Koin scope each time it is
 * invoked; AuthorizedHttpClientFactory wraps it in lazy, so the lookup waits until first use.
 */
package app.database

import android.app.Application
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ActivityLifecycleCallbacksProvider(
    private val `$this$single`: Scope,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Function0<Application.ActivityLifecycleCallbacks> {
    override fun invoke(): Application.ActivityLifecycleCallbacks {
        return `$this$single`.get<Application.ActivityLifecycleCallbacks>()
    }
}
