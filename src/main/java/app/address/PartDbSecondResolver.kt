package app.address

import org.koin.core.scope.Scope

object PartDbSecondResolver :
    Function2<Scope, v0.a.c.k.a, FileTicketStore> {
  /**
   * p2 is ignored. Returns the fileTicketStore of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: v0.a.c.k.a):
      FileTicketStore =
      p1.get<AppDatabase>().fileTicketStore
}
