/*
 * Wraps each declaration block from this package in its own Koin module, with override enabled so
 * a definition may replace an earlier one for the same type.
 */
package app.di4

import org.koin.dsl.module

object AppModules {
    @JvmField val syncModule = module(
        override = true,
        moduleDeclaration = syncDefinition
    )

    @JvmField val useCaseModule = module(
        override = true,
        moduleDeclaration = useCaseDefinition
    )

    @JvmField val dataModule = module(
        override = true,
        moduleDeclaration = dataDefinition
    )

    @JvmField val lifecycleModule = module(
        override = true,
        moduleDeclaration = lifecycleDefinition
    )

    @JvmField val repositoryModule = module(
        override = true,
        moduleDeclaration = repositoryDefinition
    )
}
