package app.address

import app.dao.DeviceCategoryConstantDao

/**
 * Wraps the TaskStore resolved from p1; the cast throws if another type is bound.
 */
internal object TaskStoreAdapterFactory : Function2<v0.a.c.n.a, v0.a.c.k.a, DeviceCategoryConstantDao> {
    override fun invoke(p1: v0.a.c.n.a, p2: v0.a.c.k.a): DeviceCategoryConstantDao {
        return DeviceCategoryConstantDao(
            p1.a(TaskStore::class, null, null) as TaskStore
        )
    }
}
