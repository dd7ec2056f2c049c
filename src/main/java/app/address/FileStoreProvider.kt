package app.address

import app.dao.SynchronizationBufferDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each call wraps the scope's SynchronizationQueries in a new SynchronizationBufferDao.
 */
object FileStoreProvider : (Scope, DefinitionParameters) -> SynchronizationBufferDao {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SynchronizationBufferDao =
        SynchronizationBufferDao(scope.get(SynchronizationQueries::class, null, null))
}
