package testsupport

import app.common.SyncToggle
import app.core.entity.Timber
import app.reporting.dao.ReportingModule
import com.evteren.fieldserviceapp.FieldServiceApp
import org.koin.core.context.stopKoin

/**
 * The app as Robolectric starts it for every test (robolectric.properties): FieldServiceApp, after
 * the process-wide state that a real process would start without is reset. Robolectric keeps one
 * class loader for all tests, so the Koin context a failed test left open, the module toggles'
 * `enabled` flags, the planted log trees, the report database holder and the error handler FieldServiceApp registers would otherwise outlive the
 * app that set them, and the next app start would skip or fail.
 */
class TestFieldServiceApp : FieldServiceApp() {
    override fun onCreate() {
        stopKoin()
        forgetAppErrorHandlers()
        moduleToggles().forEach { it.enabled = false }
        listOf("database", "repository").forEach {
            ReportingModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(ReportingModule, null)
        }
        synchronized(Timber.trees) {
            Timber.trees.clear()
            Timber.treeArray = emptyArray()
        }
        // A device always has an ANDROID_ID (the monitoring sent by a sync reads it); Robolectric has none.
        android.provider.Settings.Secure.putString(contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1d0a1d7e57da7a")
        super.onCreate()
    }

    private fun moduleToggles(): List<SyncToggle> = listOf(
        b.a.c.a.modules.ModuleProvider, app.di2.AppModuleList, app.di3.AppModuleList, app.di5.AppModules2,
        app.auth.AppModuleProvider, app.profile.di.ProfileModuleList, app.di4.SyncModule,
        app.settings.di.SettingsDiModuleProvider, app.messaging.di.AppModuleList, app.parts.di.AppModules.appModule,
        app.onboarding.di.OnboardingModuleList, app.address.ModuleDefinition, app.di.AppModuleProvider,
        sync.ui.module.SyncModules, signature.di.SignatureModuleList
    )
}
