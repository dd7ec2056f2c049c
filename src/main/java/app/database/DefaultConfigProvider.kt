/*
 * Registers FsaConverterFactory as the app's Retrofit Converter.Factory; every call returns that
 * one object instead of building a new one.
 */
package app.database

import app.sync.remote.FsaConverterFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Converter

object DefaultConfigProvider : Function2<Scope, DefinitionParameters, Converter.Factory> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): Converter.Factory {
        return FsaConverterFactory
    }
}
