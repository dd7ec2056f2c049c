package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.fileStatusQueries]. */
object PartIdLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Returns fileStatusQueries from the resolved AppDatabase; its static type is only Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).fileStatusQueries
}
