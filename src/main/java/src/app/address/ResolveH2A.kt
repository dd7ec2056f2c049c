package app.address

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves the shared AppDatabase and returns its taskStateQueries(). The parameters are ignored.
 */
public object ResolveH2A : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, TaskStateQueries> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): TaskStateQueries =
      scope.get<AppDatabase>(/* qualifier = */ null, /* parameters = */ null).taskStateQueries()
}
