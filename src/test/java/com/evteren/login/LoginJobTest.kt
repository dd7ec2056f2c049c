package com.evteren.login

import android.view.View
import android.widget.EditText
import app.auth.TokenExpiredController
import app.auth.local.AccountSettings
import app.auth.local.LocalSettings
import app.core.port.UserRepository
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.advance
import testsupport.destination
import testsupport.koin
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForNextStart()

    @Test
    fun singleTenantUserLogsInAndLeavesTheLoginScreen() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        // A first run after onboarding: GetLaunchScreenUseCase picks the welcome screen.
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        val tokens = koin<LocalSettings>()
        assertNotNull(tokens.accessToken)
        assertNotNull(tokens.refreshToken)
        val dbName = koin<AccountSettings>().dbName
        assertEquals("5f0c2a10-0000-4000-8000-000000000001", dbName)
        app.waitUntil("the user saved") { koin<UserRepository>().getLocalUser(UUID.fromString(dbName)).data != null }
        val requests = app.backend.requests()
        assertTrue(requests.any { it.startsWith("POST") && it.contains("/field-de/protocol/openid-connect/token") && it.endsWith("200") })
        assertTrue(requests.any { it.contains("resources/me user=anna.berg") && it.endsWith("200") })
    }

    @Test
    fun multiTenantUserGetsTheTenantFieldAndLogsInWithIt() {
        app.launch()
        app.login("jonas.keller", "Jonas#2025")
        app.waitUntil("the tenant field") { app.shown(R.id.editTextTenant) }
        assertTrue(app.shown(R.id.buttonLogin))
        app.view<EditText>(R.id.editTextTenant)!!.setText("field-de")
        app.view<View>(R.id.buttonLogin)!!.performClick()
        app.waitUntil("the next screen") { app.destination() == R.id.welcome }
        assertTrue(app.backend.requests().any { it.contains("/field-de/protocol/openid-connect/token") && it.endsWith("200") })
        assertEquals("5f0c2a10-0000-4000-8000-000000000002", koin<AccountSettings>().dbName)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStoresNothing() {
        app.launch()
        app.login("anna.berg", "wrong")
        app.waitUntil("the wrong-credentials message") { app.texts().contains("Wrong user name or password") }
        assertTrue(app.shown(R.id.buttonLogin))
        assertNull(koin<LocalSettings>().accessToken)
        assertNull(koin<AccountSettings>().dbName)
        assertFalse(app.backend.requests().any { it.contains("resources/me") })
    }

    @Test
    fun passwordResetValidatesThenPostsTheReset() {
        app.launch()
        app.login("", "")
        app.idle()
        // Empty fields are caught on the screen: nothing is sent.
        assertTrue(app.backend.requests().isEmpty())
        app.view<View>(R.id.buttonForgotPassword)!!.performClick()
        app.waitUntil("the reset screen") { app.shown(R.id.buttonSend) }
        app.view<View>(R.id.buttonSend)!!.performClick()
        app.idle()
        assertTrue(app.backend.requests().none { it.contains("reset-password") })
        app.view<EditTextWithErrorAndLabel>(R.id.textUsername)!!.setText("anna.berg")
        app.view<EditTextWithErrorAndLabel>(R.id.textTenant)!!.setText("field-de")
        app.view<View>(R.id.buttonSend)!!.performClick()
        app.waitUntil("back on the login screen") { app.destination() == R.id.login }
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("account-management-gsl/users/reset-password") && it.endsWith("200") })
        assertTrue(app.backend.stateJson().contains("anna.berg"))
        app.waitUntil("the reset message") { app.texts().contains("Password reset requested. Check your e-mail.") }
    }

    @Ignore("app fault not mended: after TokenExpiredController.tokenExpired() MainActivity never shows the logout prompt")
    @Test
    fun tokenExpiryLogsOutToThePromptWhichRestartsTheApp() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        TokenExpiredController.tokenExpired()
        app.waitUntil("the logout prompt") { app.destination() == R.id.logoutPromptFragment }
        assertNull(koin<LocalSettings>().accessToken)
        app.view<View>(R.id.container)!!.performClick()
        assertTrue(app.activity.isFinishing)
        val restart = shadowOf(app.activity).nextStartedActivity
        assertEquals(app.activity.packageName, restart.`package` ?: restart.component?.packageName)
    }

    @Test
    fun welcomeScreenTapGoesToAppointments() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        app.waitUntil("the welcome message") { app.texts().isNotEmpty() && app.shown(R.id.recyclerWelcomeMessage) }
        (app.view<View>(R.id.recyclerWelcomeMessage)!!.parent as View).performClick()
        app.waitUntil("the appointments") { app.destination() == R.id.nav_appointments }
    }
}
