package app.address

import org.koin.core.scope.Scope

object PartDbFirstResolver :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, PartRepository> {
  /**
   * p2 is ignored. Returns the accountQueries of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters):
      PartRepository =
      p1.get<AppDatabase>().accountQueries()
}
