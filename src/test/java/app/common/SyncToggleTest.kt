/*
 * Checks ModuleProvider's enable and disable against a bare Koin started in the test. Calling
 * enable twice must not throw, disable removes the definitions, and enable again restores them.
 * tearDown disables before stopping Koin, so the provider's enabled flag does not carry over into
 * the next test.
 */
package app.common

import app.config.remotedata.RemoteConfigurationDataSource
import b.a.c.a.modules.ModuleProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent

/** The user-configuration toggle (a SyncToggle) loading and unloading its modules in Koin. */
class SyncToggleTest {

    /**
     * getOrNull gives null instead of throwing when no definition is loaded.
     */
    private fun resolved(): RemoteConfigurationDataSource? =
        KoinJavaComponent.getKoin().getOrNull<RemoteConfigurationDataSource>()

    @After
    fun tearDown() {
        ModuleProvider.disable()
        stopKoin()
    }

    @Test
    fun enableLoadsTheModulesOnceDisableUnloadsThemAndEnableReloads() {
        startKoin { }
        ModuleProvider.enable()
        // The second call tests that an already enabled provider does not load its modules again.
        ModuleProvider.enable()
        assertTrue(ModuleProvider.enabled)
        assertNotNull(resolved())

        ModuleProvider.disable()
        assertFalse(ModuleProvider.enabled)
        assertNull(resolved())

        ModuleProvider.enable()
        assertNotNull(resolved())
    }
}
