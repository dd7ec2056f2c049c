/*
 * A Koin definition lambda, shaped for a single { } definition, that resolves ContactServiceScope
 * from the scope and wraps it in a new SkillRepository. It does not read the definition
 * parameters.
 */
package app.address

import app.dao.SkillRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

public object WidgetFactory : Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") DefinitionParameters, SkillRepository> {
  public override fun invoke(scope: Scope, parameters: DefinitionParameters): SkillRepository =
      SkillRepository(scope.get(ContactServiceScope::class, /* qualifier = */ null, /* parameters = */ null))
}
