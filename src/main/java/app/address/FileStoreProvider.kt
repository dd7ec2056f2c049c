package app.address

import app.dao.SynchronizationBufferDao
import v0.a.c.k.a
import v0.a.c.n.Scope

/**
 * Each call wraps the scope's BufferingQueries in a new SynchronizationBufferDao.
 */
object FileStoreProvider : (Scope, a) -> SynchronizationBufferDao {
    override fun invoke(scope: Scope, parameters: a): SynchronizationBufferDao =
        SynchronizationBufferDao(scope.get(BufferingQueries::class, null, null))
}
