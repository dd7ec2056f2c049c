package app.address

import org.koin.core.scope.Scope

object PartDbThirdResolver :
    Function2<Scope, v0.a.c.k.a, FileQueries> {
  /**
   * p2 is ignored. Returns the fileQueries of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: v0.a.c.k.a):
      FileQueries = p1.get<AppDatabase>().fileQueries
}
