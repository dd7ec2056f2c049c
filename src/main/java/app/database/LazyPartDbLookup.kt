package app.database

import app.core.db.AppDatabase
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

 /**
  * Resolves AppDatabase from the scope on every invoke, not at construction.
  */
 internal class LazyPartDbLookup(private val scope: Scope,qualifier: Qualifier?,
                        parameters: (() -> v0.a.c.k.a)?) : Function0<AppDatabase> {
    override fun invoke(): AppDatabase {
        return scope.get()
    }

}
