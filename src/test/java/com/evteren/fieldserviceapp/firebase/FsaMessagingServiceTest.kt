/*
 * Checks that a new messaging token reaches the backend. After a real login the service is built
 * directly through Robolectric and handed a token, and the test waits until the backend's state
 * holds the token and a register-device request was answered 200.
 */
package com.evteren.fieldserviceapp.firebase

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class FsaMessagingServiceTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun newTokenIsRegisteredWithTheBackend() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        // every device has one; Robolectric's settings start without it
        android.provider.Settings.Secure.putString(app.activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // Built only once the login and the ANDROID_ID setting are in place, so both exist when
        // the token arrives.
        val service = Robolectric.buildService(FsaMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-4711")

        app.waitUntil("the registration") { app.backend.stateJson().contains("fcm-token-4711") }
        app.waitUntil("the request") { app.backend.requests().any { it.contains("appointments/register-device") && it.endsWith("200") } }
    }
}
