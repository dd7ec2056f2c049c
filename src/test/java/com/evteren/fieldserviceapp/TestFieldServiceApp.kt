package com.evteren.fieldserviceapp

import app.common.SyncToggle
import app.reporting.dao.ReportingModule
import com.evteren.commonDomain.error.ErrorRegistry
import org.koin.core.context.stopKoin

/**
 * The application Robolectric creates for every test (it picks Test<AppClass> by name). All tests of
 * a run share one JVM, so what the previous test's app left in process-wide state (Koin, the error
 * handler registry, the module toggles' enabled flags, the report database holder) is cleared before the app starts as it would in a
 * fresh process.
 */
class TestFieldServiceApp : FieldServiceApp() {
    override fun onCreate() {
        stopKoin()
        (ErrorRegistry::class.java.getDeclaredField("errorHandlers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        listOf("database", "repository").forEach {
            ReportingModule::class.java.getDeclaredField(it).apply { isAccessible = true }.set(ReportingModule, null)
        }
        toggles.forEach { (Class.forName(it).getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null) as SyncToggle).enabled = false }
        app.parts.di.AppModules.appModule.enabled = false
        super.onCreate()
    }

    private val toggles = listOf(
        "b.a.c.a.modules.ModuleProvider", "app.di2.AppModuleList", "app.di3.AppModuleList", "app.di5.AppModules2",
        "app.auth.AppModuleProvider", "app.profile.di.ProfileModuleList", "app.di4.SyncModule",
        "app.settings.di.SettingsDiModuleProvider", "app.messaging.di.AppModuleList", "app.onboarding.di.OnboardingModuleList",
        "app.address.ModuleDefinition", "app.di.AppModuleProvider", "sync.ui.module.SyncModules", "signature.di.SignatureModuleList"
    )
}
