/*
 * Exposes the app module; override = true lets its definitions replace same-typed ones.
 */
package app.database

object AppModules {
    val appModule = org.koin.dsl.module(override = true, moduleDeclaration = AppModuleDefinition)

}
