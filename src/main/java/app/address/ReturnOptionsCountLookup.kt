package app.address

import v0.a.c.n.a as Scope

/** Koin definition exposing [AppDatabase.appointmentTaskQueries]. */
object ReturnOptionsCountLookup : (Scope, v0.a.c.k.a) -> Any {
    /**
     * Exposes appointmentTaskQueries of the resolved AppDatabase, statically typed only as Any.
     */
    override fun invoke(scope: Scope, parameters: v0.a.c.k.a): Any =
        scope.a<AppDatabase>(AppDatabase::class, null, null).appointmentTaskQueries
}
