package signature.di

import app.common.SyncToggle

/**
 * All five modules are needed, because their providers resolve definitions from one another.
 */
object SignatureModuleList : SyncToggle() {
    override fun getFiles() = listOf(
        SignatureModules.coreModule,
        SignatureModules.repositoryModule,
        SignatureModules.factoryModule,
        SignatureModules.viewModelModule,
        SignatureModules.networkModule,
    )
}
