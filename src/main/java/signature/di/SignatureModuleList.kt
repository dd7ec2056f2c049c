package signature.di

import app.common.SyncToggle

/**
 * All five modules are needed, because their providers resolve definitions from one another.
 */
object SignatureModuleList : SyncToggle() {
    /** Loads the signature modules; the signature screen calls it before it is created. */
    fun injectAllModulesList() = enable()

    /** Unloads the signature modules when the signature screen is destroyed. */
    fun unloadModules() = disable()

    override fun getFiles() = listOf(
        SignatureModules.coreModule,
        SignatureModules.repositoryModule,
        SignatureModules.factoryModule,
        SignatureModules.viewModelModule,
        SignatureModules.networkModule,
    )
}
