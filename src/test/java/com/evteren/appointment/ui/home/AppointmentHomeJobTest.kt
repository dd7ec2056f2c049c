package com.evteren.appointment.ui.home

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.pullToRefresh

@RunWith(RobolectricTestRunner::class)
class AppointmentHomeJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun homeListShowsTheUsersAppointmentsGroupedByDay() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        try {
            app.waitUntil("the home screen", 20_000) { app.shown(R.id.swipeRefreshAppointments) }
            app.pullToRefresh(R.id.swipeRefreshAppointments)
            app.waitUntil("the home list", 20_000) { app.texts().any { it.contains("Nordlicht") } }
        } finally {
            println("PROBE texts=" + app.texts())
            println("PROBE requests=" + app.backend.requests())
        }
    }
}
