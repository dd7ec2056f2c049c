package com.evteren.login

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun singleTenantUserLogsInAndLeavesTheLoginScreen() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        assertTrue(app.backend.requests().any { it.contains("resources/me") })
    }
}
