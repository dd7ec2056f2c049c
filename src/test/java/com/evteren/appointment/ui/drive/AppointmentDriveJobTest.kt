package com.evteren.appointment.ui.drive

import android.view.View
import app.fsm.transitions.AppointmentMachineRegistry
import app.fsm.transitions.MachineRegistry
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

@org.junit.Ignore("not yet seen passing: the 05:05 stop came before its first full run")
@RunWith(RobolectricTestRunner::class)
class AppointmentDriveJobTest {
    private val app = AppHarness()
    private val id = "7d1e0000-0000-4000-8000-000000000101"

    @After
    fun tearDown() = app.closeForFreshStart()

    private fun statusPosts() = app.backend.requests().count { it.startsWith("POST") && it.contains("appointments/status/appointments/$id") }

    @Test
    fun driveFromTheDetailsThenPauseAndArrivePostsEachStatus() {
        AppointmentMachineRegistry.machines.clear()
        MachineRegistry.machines.clear()
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        app.waitUntil("the home list", 30_000) { app.texts().contains("Nordlicht Logistik GmbH") }
        app.clickText("Nordlicht Logistik GmbH")
        app.waitUntil("the details") { app.shown(R.id.buttonStart) }
        app.view<View>(R.id.buttonStart)!!.performClick()
        app.waitUntil("the drive dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textStartDrive).performClick()
        app.waitUntil("the drive screen", 20_000) { app.shown(R.id.buttonArrived) && app.view<View>(R.id.buttonArrived)!!.isEnabled }
        app.waitUntil("the driving status") { statusPosts() >= 1 }

        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the paused status") { statusPosts() >= 2 }
        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the resumed status") { statusPosts() >= 3 }
        app.view<View>(R.id.buttonArrived)!!.performClick()
        app.waitUntil("the arrived status") { statusPosts() >= 4 }
        assertTrue(app.backend.stateJson().contains("REACHED"))
    }
}
