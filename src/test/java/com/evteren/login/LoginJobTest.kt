/*
 * Exercises login and what follows it against the backend: single- and multi-tenant logins, wrong
 * credentials, password reset, token expiry and the welcome, changelog and welcome-back screens.
 * Each test launches the app and acts on views, then checks three places: the navigation
 * destination, values held by LocalSettings, AccountSettings or repositories taken from koin, and
 * the request lines the backend logged, which end in their status code. tearDown calls
 * closeForNextStart rather than close.
 */
package com.evteren.login

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.auth.TokenExpiredController
import app.auth.local.AccountSettings
import app.auth.local.LocalSettings
import app.core.port.UserRepository
import app.core.common.port.FirstRunRepository
import com.evteren.commonUi.custom.EditTextWithErrorAndLabel
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.evteren.fieldserviceapp.MainActivity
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
        // Both tokens are stored after a successful token call; the wrong-password and expiry
        // tests expect a null access token instead.
        assertNotNull(tokens.accessToken)
        assertNotNull(tokens.refreshToken)
        val dbName = koin<AccountSettings>().dbName
        // dbName must equal this exact value; the jonas.keller login expects a different one, so
        // the value depends on the account.
        assertEquals("5f0c2a10-0000-4000-8000-000000000001", dbName)
        // The same value parsed as a UUID finds the saved user, so dbName must be a valid UUID
        // string, as fromString throws otherwise.
        app.waitUntil("the user saved") { koin<UserRepository>().getLocalUser(UUID.fromString(dbName)).data != null }
        val requests = app.backend.requests()
        // Request lines begin with the method and end with the status, so the prefix and suffix
        // checks pin both; the resources/me line also carries the user name.
        assertTrue(requests.any { it.startsWith("POST") && it.contains("/field-de/protocol/openid-connect/token") && it.endsWith("200") })
        assertTrue(requests.any { it.contains("resources/me user=anna.berg") && it.endsWith("200") })
    }

    @Test
    fun multiTenantUserGetsTheTenantFieldAndLogsInWithIt() {
        app.launch()
        app.login("jonas.keller", "Jonas#2025")
        // Unlike anna.berg, this user is shown a tenant field, and the login button stays for a
        // second attempt.
        app.waitUntil("the tenant field") { app.shown(R.id.editTextTenant) }
        assertTrue(app.shown(R.id.buttonLogin))
        // A tenant with no realm: the token call answers 404 "Realm does not exist", taken as wrong credentials.
        app.view<EditText>(R.id.editTextTenant)!!.setText("field-xx")
        app.view<View>(R.id.buttonLogin)!!.performClick()
        app.waitUntil("the wrong-credentials message") { app.texts().contains("Wrong user name or password") }
        // The 404 must be logged for field-xx and no access token stored, so a failed tenant
        // leaves the app signed out.
        assertTrue(app.backend.requests().any { it.contains("/field-xx/protocol/openid-connect/token") && it.endsWith("404") })
        assertNull(koin<LocalSettings>().accessToken)
        // Correcting the tenant on the same screen and tapping again completes the login, and the
        // stored dbName is this account's own.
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
        // After the failed token call neither token nor dbName is stored, and no resources/me
        // request is made.
        assertNull(koin<LocalSettings>().accessToken)
        assertNull(koin<AccountSettings>().dbName)
        assertFalse(app.backend.requests().any { it.contains("resources/me") })
    }

    @Test
    fun passwordResetValidatesThenPostsTheReset() {
        app.launch()
        app.login("", "")
        // idle lets the screen finish reacting before the empty request log is checked below.
        app.idle()
        // Empty fields are caught on the screen: nothing is sent.
        assertTrue(app.backend.requests().isEmpty())
        app.view<View>(R.id.buttonForgotPassword)!!.performClick()
        app.waitUntil("the reset screen") { app.shown(R.id.buttonSend) }
        app.view<View>(R.id.buttonSend)!!.performClick()
        app.idle()
        // Sending the reset form empty is also caught on the screen: no reset-password request
        // appears.
        assertTrue(app.backend.requests().none { it.contains("reset-password") })
        app.view<EditTextWithErrorAndLabel>(R.id.textUsername)!!.setText("anna.berg")
        app.view<EditTextWithErrorAndLabel>(R.id.textTenant)!!.setText("field-de")
        app.view<View>(R.id.buttonSend)!!.performClick()
        // A filled form posts the reset and returns to the login screen.
        app.waitUntil("back on the login screen") { app.destination() == R.id.login }
        assertTrue(app.backend.requests().any { it.startsWith("POST") && it.contains("account-management-gsl/users/reset-password") && it.endsWith("200") })
        // The backend's state records the user name the reset was posted for.
        assertTrue(app.backend.stateJson().contains("anna.berg"))
        app.waitUntil("the reset message") { app.texts().contains("Password reset requested. Check your e-mail.") }
    }

    @Test
    fun passwordResetMarksTheMissingFieldAndShowsTheServersRefusal() {
        app.launch()
        app.login("", "")
        app.view<View>(R.id.buttonForgotPassword)!!.performClick()
        app.waitUntil("the reset screen") { app.shown(R.id.buttonSend) }
        // Kept as references so their hasError flags can be read after each send.
        val user = app.view<EditTextWithErrorAndLabel>(R.id.textUsername)!!
        val tenant = app.view<EditTextWithErrorAndLabel>(R.id.textTenant)!!
        user.setText("anna.berg")
        app.view<View>(R.id.buttonSend)!!.performClick()
        // Only the empty field carries the error; the filled one is clear.
        app.waitUntil("the tenant marked") { tenant.hasError && !user.hasError }
        user.setText("")
        tenant.setText("field-de")
        app.view<View>(R.id.buttonSend)!!.performClick()
        // Swapping which field is empty swaps which one is marked, so each send checks both fields
        // again.
        app.waitUntil("the user name marked") { user.hasError && !tenant.hasError }
        assertTrue(app.backend.requests().none { it.contains("reset-password") })
        // A user the tenant does not know: the stand-in answers 404, which the app takes for a server error.
        user.setText("nobody")
        app.view<View>(R.id.buttonSend)!!.performClick()
        app.waitUntil("the refusal") { app.backend.requests().any { it.contains("reset-password") && it.endsWith("404") } }
        app.waitUntil("the error message") { app.texts().contains(app.activity.getString(R.string.error_server_unavailable)) }
        // After the refusal the app stays on the reset screen, unlike the success case, which
        // returns to login.
        assertEquals(R.id.passwordReset, app.destination())
    }

    @Test
    fun tokenExpiryLogsOutToThePromptWhichRestartsTheApp() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        // Triggers the expiry path directly; the app answers by clearing the access token and
        // showing the logout prompt.
        TokenExpiredController.tokenExpired()
        app.waitUntil("the logout prompt") { app.destination() == R.id.logoutPromptFragment }
        assertNull(koin<LocalSettings>().accessToken)
        // Tapping the prompt's container finishes the activity and starts a new one within this
        // package.
        app.view<View>(R.id.container)!!.performClick()
        assertTrue(app.activity.isFinishing)
        val restart = shadowOf(app.activity).nextStartedActivity
        // The restart intent may name the package directly or only through its component, so
        // either is accepted.
        assertEquals(app.activity.packageName, restart.`package` ?: restart.component?.packageName)
        // The restarted app (same process, modules reloaded by onExpired) starts on the login screen.
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        try {
            app.waitUntil("the login screen again") { again.get().findViewById<View>(R.id.buttonLogin)?.isShown == true }
        } finally {
            // This second activity is not the harness's own, so the test takes it through pause,
            // stop and destroy itself, even when the wait fails.
            again.pause().stop().destroy()
        }
    }

    @Test
    fun changelogButtonAndWelcomeBackTimerGoToAppointments() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
        // The welcome ends the first run: later logins pick the changelog or welcome back.
        app.waitUntil("the first run ended") { koin<FirstRunRepository>().isFirstRun().data == false }
        // The changelog, as the login screen opens it when GetLaunchScreenUseCase picks it (a random pick).
        app.activity.navigationFacilitator.navController!!.navigate(R.id.changelog, android.os.Bundle().apply { putString("username", "Anna") })
        app.waitUntil("the changelog") { app.shown(R.id.buttonDismiss) }
        app.view<View>(R.id.buttonDismiss)!!.performClick()
        app.waitUntil("the appointments after the changelog") { app.destination() == R.id.nav_appointments }
        // The signed-in app started again greets with welcome back, which moves on after 5 s.
        val again = Robolectric.buildActivity(MainActivity::class.java, app.activity.packageManager.getLaunchIntentForPackage(app.activity.packageName)).setup()
        try {
            val nav = again.get().navigationFacilitator.navController!!
            app.waitUntil("welcome back") { nav.currentDestination?.id == R.id.nav_welcome_back }
            // Moves the clock past the welcome-back delay, so the timer fires without real
            // waiting.
            app.advance(5_000)
            app.waitUntil("the appointments after welcome back") { nav.currentDestination?.id == R.id.nav_appointments }
        } finally {
            again.pause().stop().destroy()
        }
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

    @Test
    fun welcomeItemTapGoesToAppointments() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        // All conditions are checked in one wait, so a first child exists before getChildAt(0)
        // reads it.
        app.waitUntil("the welcome message") { app.destination() == R.id.welcome && app.texts().isNotEmpty() && app.shown(R.id.recyclerWelcomeMessage) }
        app.view<ViewGroup>(R.id.recyclerWelcomeMessage)!!.getChildAt(0).performClick()
        app.waitUntil("the appointments") { app.destination() == R.id.nav_appointments }
    }
}
