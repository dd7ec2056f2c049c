/*
 * Resolves DataManager from the held scope when invoked, letting AuthorizedHttpClientFactory defer
 * that lookup behind lazy until first use.
 */
package app.database

import app.data.DataManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class TokenStoreProvider(
    private val `$this$single`: Scope,
    qualifier: Qualifier?,
    parameters: Function0<DefinitionParameters>?
) : Function0<DataManager> {
    override fun invoke(): DataManager {
        return `$this$single`.get<DataManager>()
    }
}
