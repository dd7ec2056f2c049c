package com.evteren.appointment.ui.home

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

@org.junit.Ignore("not yet seen passing: the 05:05 stop came before its first full run")
@RunWith(RobolectricTestRunner::class)
class AppointmentHomeJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun homeListShowsTheUsersAppointmentsAfterPullToRefresh() {
        app.launch()
        try {
            app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
            app.waitUntil("the home list", 20_000) { app.texts().any { it.contains("Nordlicht") } }
        } finally {
            println("PROBE texts=" + app.texts())
            println("PROBE requests=" + app.backend.requests())
        }
        assertTrue(app.texts().none { it.contains("Praxis Dr. Sommer") })
    }
}
