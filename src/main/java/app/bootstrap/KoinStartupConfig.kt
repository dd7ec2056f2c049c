/*
 * Startup block for Koin. It binds the Android context, logs at INFO level, loads three modules
 * and then enables each module group.
 */
package app.bootstrap

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.logger.Level

class KoinStartupConfig(
    private val application: Application
) : Function1<KoinApplication, Unit> {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.androidLogger(Level.INFO)
        // AppSessionController.onExpired reloads this same list and toggles the same groups in the
        // same order, so changes here must be mirrored there.
        loadKoinModules(listOf(app.database.AppModules.appModule, app.di3.NetworkModules.errorModule, AppModules.dataModule))
        app.auth.AppModuleProvider.enable()
        b.a.c.a.modules.ModuleProvider.enable()
        app.parts.di.AppModules.appModule.enable()
        app.di.AppModuleProvider.enable()
        app.di3.AppModuleList.enable()
        app.address.ModuleDefinition.enable()
        app.di2.AppModuleList.enable()
        app.di4.SyncModule.enable()
        app.messaging.di.AppModuleList.enable()
        app.di5.AppModules2.enable()
    }
}
