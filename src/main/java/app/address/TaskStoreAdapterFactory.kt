/*
 * Supplies a DeviceCategoryConstantDao to Koin, built around the TaskStore resolved from the scope
 * with no qualifier or parameters; p2 goes unused.
 */
package app.address

import app.dao.DeviceCategoryConstantDao

internal object TaskStoreAdapterFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, DeviceCategoryConstantDao> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.DefinitionParameters): DeviceCategoryConstantDao {
        return DeviceCategoryConstantDao(
            p1.get(TaskStore::class, null, null) as TaskStore
        )
    }
}
