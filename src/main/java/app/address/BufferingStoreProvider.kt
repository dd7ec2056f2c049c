/*
 * Koin provider that resolves AppDatabase from the scope and returns its locationQueries result.
 * FileStoreProvider requests this same type from the scope to build a SynchronizationBufferDao.
 */
package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Exposes the raw SynchronizationQueries from the scope's AppDatabase.
 */
object BufferingStoreProvider : (Scope, DefinitionParameters) -> SynchronizationQueries {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SynchronizationQueries =
        scope.get<AppDatabase>(AppDatabase::class, null, null).locationQueries()
}
