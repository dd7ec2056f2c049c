/*
 * Resolves SubscribeUseCase from the held scope on each invoke; AuthorizedHttpClientFactory passes
 * it to lazy, so the lookup waits until the controller needs it.
 */
package app.database

import app.fcm.usecase.SubscribeUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class ExternalServiceProvider(
    private val `$this$single`: Scope,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Function0<SubscribeUseCase> {
    override fun invoke(): SubscribeUseCase {
        return `$this$single`.get<SubscribeUseCase>()
    }
}
