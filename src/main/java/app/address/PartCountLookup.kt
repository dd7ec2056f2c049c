package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.appointmentQueries]. */
object PartCountLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Exposes appointmentQueries of the resolved AppDatabase; the static return type is Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).appointmentQueries
}
