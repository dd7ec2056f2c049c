package com.evteren.settings.ui.settings

import com.evteren.fieldserviceapp.R
import com.evteren.menu.ui.loginAsAnna
import com.evteren.menu.ui.openFromMore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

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
        assertEquals("1.5.1", shown[shown.indexOf("App version") + 1])
        assertTrue(shown[shown.indexOf("Android version") + 1].startsWith("Android: "))
        val list = app.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerMainSettings)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        app.waitUntil("the last rows") { texts().contains("Signed in as") }
        shown = texts()
        assertTrue(shown.contains("Last synchronization"))
        // The user is the stored one from resources/me.
        assertEquals("Anna Berg", shown[shown.indexOf("Signed in as") + 1])
    }
}
