package app.address

import org.koin.core.scope.Scope

object PartDbFirstResolver :
    Function2<Scope, v0.a.c.k.a, FileHeaderStore> {
  /**
   * p2 is ignored. Returns the fileHeaderStore of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: v0.a.c.k.a):
      FileHeaderStore =
      p1.get<AppDatabase>().fileHeaderStore
}
