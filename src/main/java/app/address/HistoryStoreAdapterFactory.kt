/*
 * Builds a DeviceSubCategoryConstantDao for Koin by resolving SyncQueries from the scope, with no
 * qualifier or parameters, and passing it to the constructor; p2 is never read.
 */
package app.address

import app.dao.DeviceSubCategoryConstantDao

internal object HistoryStoreAdapterFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DeviceSubCategoryConstantDao> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): DeviceSubCategoryConstantDao {
        return DeviceSubCategoryConstantDao(
            p1.get(SyncQueries::class, null, null) as SyncQueries
        )
    }
}
