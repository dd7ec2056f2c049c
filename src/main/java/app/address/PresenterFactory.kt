/*
 * A Koin definition lambda, shaped for a single { } definition, that builds a new ItemDao from the
 * scope's ItemQueries. It does not read the definition parameters.
 */
package app.address

import app.dao.ItemDao
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object PresenterFactory : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, ItemDao> {
  public override fun invoke(scope: Scope, parameters: DefinitionParameters): ItemDao =
      ItemDao(scope.get(ItemQueries::class, /* qualifier = */ null, /* parameters = */ null))
}
