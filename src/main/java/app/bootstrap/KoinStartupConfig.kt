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

    /**
     * The Android context is set before any module loads so definitions can resolve it.
     */
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.androidLogger(Level.INFO)
        // This list and the enable() order below must match the reset in
        // AppSessionController.onExpired.
        loadKoinModules(listOf(app.bootstrap.database.AppModules.appModule, app.di3.AppModules.errorModule, AppModules.dataModule))
        app.logging.di.AppModules.appModule.enable()
        app.connectivity.AppModules.appModule.enable()
        app.parts.di.AppModules.appModule.enable()
        app.di.AppModules.appModule.enable()
        app.di3.FeatureModules.appModule.enable()
        app.address.AppModules.appModule.enable()
        app.di2.AppModules.appModule.enable()
        app.di4.AppModules.appModule.enable()
        app.fcm.di.AppModules.appModule.enable()
    }
}
