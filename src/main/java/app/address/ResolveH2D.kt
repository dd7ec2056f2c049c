/*
 * A Koin definition lambda that looks up the shared AppDatabase and returns its syncQueries() as
 * LogDbQueriesApi. It ignores the parameters.
 */
package app.address

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object ResolveH2D : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, LogDbQueriesApi> {
  public override fun invoke(scope: Scope, parameters: DefinitionParameters): LogDbQueriesApi =
      scope.get<AppDatabase>(/* qualifier = */ null, /* parameters = */ null).syncQueries()
}
