/*
 * Creates a GetDriveTimeUseCase whose only dependency is a FileIdProvider resolved from the Koin
 * scope.
 */
package app.di5

import app.appointment.usecase.GetDriveTimeUseCase
import app.file.domain.FileIdProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ItemCacheFactory : Function2<Scope, DefinitionParameters, GetDriveTimeUseCase> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetDriveTimeUseCase {
        // If no FileIdProvider binding exists, scope.get throws, so this definition fails at
        // resolution time instead of producing null.
        return GetDriveTimeUseCase(
            scope.get<FileIdProvider>(
                FileIdProvider::class,
                null,
                null
            )
        )
    }

}
