package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.taskQueries]. */
object PartNameLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns taskQueries from the resolved AppDatabase, exposed to callers only as Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).taskQueries
}
