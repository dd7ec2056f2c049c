package app.address

import org.koin.core.scope.Scope

object PartDbSecondResolver :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, PartReturnOptionRepository> {
  /**
   * p2 is ignored. Returns the statusQueries of the scope's AppDatabase.
   */
  override operator fun invoke(p1: Scope, p2: org.koin.core.parameter.DefinitionParameters):
      PartReturnOptionRepository =
      p1.get<AppDatabase>().statusQueries()
}
