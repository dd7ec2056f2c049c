/*
 * Returns the ApiConfig object as FileMetadata, so every consumer gets that same configuration
 * instance.
 */
package app.database

import app.config.ApiConfig
import app.contract2.FileMetadata
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StaticConfigProvider : Function2<Scope, DefinitionParameters, FileMetadata> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FileMetadata {
        return ApiConfig
    }
}
