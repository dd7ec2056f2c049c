/*
 * Tests the Settings screen reached from More after logging in: the device rows, the
 * privacy-policy link and logout. Rows are read from the harness's list of shown texts, with a
 * value taken at its label's index plus one. The link test registers a browser first so the link's
 * intent can resolve, and the logout test follows the prompt's restart back to the login screen.
 */
package com.evteren.settings.ui.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import app.auth.local.LocalSettings
import com.evteren.fieldserviceapp.R
import com.evteren.menu.ui.loginAsAnna
import com.evteren.menu.ui.openFromMore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.destination
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    private fun texts() = app.texts()

    @Test
    fun settingsShowsDeviceInformationOfTheStoredUser() {
        app.loginAsAnna()
        app.openFromMore("Settings")
        app.waitUntil("the device information") { texts().contains("App version") }
        // Each label is followed by its value.
        var shown = texts()
        // indexOf returns -1 for a missing label, which would read index 0, so the wait above
        // makes sure the label is there first.
        assertEquals("1.5.1", shown[shown.indexOf("App version") + 1])
        assertTrue(shown[shown.indexOf("Android version") + 1].startsWith("Android: "))
        val list = app.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerMainSettings)!!
        // The list scrolls to its final item before the last rows' texts are awaited.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.waitUntil("the last rows") { texts().contains("Signed in as") }
        // Read again, since scrolling changed what is shown.
        shown = texts()
        assertTrue(shown.contains("Last synchronization"))
        // The user is the stored one from resources/me.
        assertEquals("Anna Berg", shown[shown.indexOf("Signed in as") + 1])
    }

    @Test
    fun privacyPolicyLinkOpensTheLinkInABrowser() {
        app.loginAsAnna()
        // a browser for https links, as a device has one
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        app.openFromMore("Settings")
        app.waitUntil("the privacy-policy link") { app.shown(R.id.textPrivacyPolicyHyperlink) }

        app.view<View>(R.id.textPrivacyPolicyHyperlink)!!.performClick()

        // The click starts an ACTION_VIEW intent whose data is exactly the privacy-policy link
        // string.
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(app.activity.getString(R.string.settings_privacy_policy_link), opened.dataString)
    }

    @Test
    fun logoutLeadsThroughTheLogoutPromptBackToTheLoginScreen() {
        app.loginAsAnna()
        app.openFromMore("Settings")
        app.waitUntil("the logout button") { app.shown(R.id.buttonLogOut) }

        app.view<View>(R.id.buttonLogOut)!!.performClick()

        app.waitUntil("the logout prompt") { app.destination() == R.id.logoutPromptFragment }
        // Logging out clears the access token before the prompt is tapped.
        assertNull(koin<LocalSettings>().accessToken)
        app.view<View>(R.id.container)!!.performClick()
        // The prompt tap restarts the app; followRestart is called before the test waits for the
        // login button.
        app.followRestart()
        app.waitUntil("the login screen") { app.shown(R.id.buttonLogin) }
    }
}
