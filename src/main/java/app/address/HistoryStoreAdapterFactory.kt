package app.address

import app.dao.DeviceSubCategoryConstantDao

/**
 * Wraps the SyncQueries resolved from p1; the cast throws if another type is bound.
 */
internal object HistoryStoreAdapterFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, DeviceSubCategoryConstantDao> {
    override fun invoke(p1: v0.a.c.n.a, p2: v0.a.c.k.a): DeviceSubCategoryConstantDao {
        return DeviceSubCategoryConstantDao(
            p1.a(SyncQueries::class, null, null) as SyncQueries
        )
    }
}
