/*
 * Walks the More menu: for each label the test opens the row, waits for the destination with the
 * matching id, then leaves that screen before the next label.
 */
package com.evteren.menu.ui

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.destination

@RunWith(RobolectricTestRunner::class)
class MenuJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun moreMenuItemsOpenTheirScreensThroughDeepLinks() {
        app.loginAsAnna()
        val targets = listOf("Profile" to R.id.profile, "Settings" to R.id.settings,
            "Synchronization" to R.id.sync, "Onboarding" to R.id.nav_onboarding)
        for ((label, id) in targets) {
            app.openFromMore(label)
            app.waitUntil("the $label screen") { app.destination() == id }
            assertEquals(id, app.destination())
            // Onboarding is the last entry, so it is left open; every other screen is closed with
            // back before the next label.
            if (id != R.id.nav_onboarding) app.activity.onBackPressed()
            app.idle()
        }
    }
}
