/*
 * Drives one appointment through its status flow in the UI. It starts driving from the details,
 * pauses and resumes the drive, arrives, then starts the appointment together with its tickets and
 * pauses and resumes it again. Each step waits until the count of POSTs to this appointment's
 * status path on the test backend reaches its next value, one through seven, along with the
 * visible button state. Before the navigation and e-mail buttons are pressed, fake activities are
 * registered on the shadow package manager so that those intents resolve, and the started intents'
 * data URIs are compared.
 */
package com.evteren.appointment.ui.drive

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import app.fsm.transitions.AppointmentMachineRegistry
import app.fsm.transitions.MachineRegistry
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.signInAndRefreshAppointments

@RunWith(RobolectricTestRunner::class)
class AppointmentDriveJobTest {
    private val app = AppHarness()
    private val id = "7d1e0000-0000-4000-8000-000000000101"

    @After
    fun tearDown() = app.closeForFreshStart()

    /**
     * Counts every recorded POST that contains this appointment's status path. The count never
     * resets, so each wait below asks for one more than the step before.
     */
    private fun statusPosts() = app.backend.requests().count { it.startsWith("POST") && it.contains("appointments/status/appointments/$id") }

    /**
     * Registers a fake activity named pkg.Main whose filter has the given action, the default
     * category and the given scheme, so that an implicit intent of that kind can resolve.
     */
    private fun handles(pkg: String, action: String, scheme: String) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.activity.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.activity.packageManager).addIntentFilterForActivity(component,
            IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    @Test
    fun driveArriveThenStartPauseAndResumePostEachStatus() {
        AppointmentMachineRegistry.machines.clear()
        MachineRegistry.machines.clear()
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        app.waitUntil("the home list", 30_000) { app.texts().contains("Nordlicht Logistik GmbH") }
        app.clickText("Nordlicht Logistik GmbH")
        app.waitUntil("the details") { app.destination() == R.id.appointmentDetails && app.view<TextView>(R.id.textCustomer)?.text == "Nordlicht Logistik GmbH" }
        app.view<View>(R.id.buttonStart)!!.performClick()
        app.waitUntil("the drive dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textStartDrive).performClick()
        // The drive screen counts as ready only once Arrived is both shown and enabled; this step
        // is allowed 20 seconds.
        app.waitUntil("the drive screen", 20_000) { app.shown(R.id.buttonArrived) && app.view<View>(R.id.buttonArrived)!!.isEnabled }
        app.waitUntil("the driving status") { statusPosts() >= 1 }
        fun driveTime() = app.view<TextView>(R.id.textDriveTime)!!.text.toString()
        val started = driveTime()
        // The timer text is read once and compared later, so the wait passes only after the screen
        // has updated it at least once.
        app.waitUntil("the drive timer to tick") { driveTime() != started }

        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the paused status") { statusPosts() >= 2 }
        val resume = app.activity.getString(R.string.button_resume)
        // While paused, the pause button shows the resume string and Arrived is disabled, so the
        // user cannot arrive during a pause.
        app.waitUntil("the Resume button") { app.view<TextView>(R.id.buttonPause)!!.text == resume && !app.view<View>(R.id.buttonArrived)!!.isEnabled }
        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the resumed status") { statusPosts() >= 3 }
        app.waitUntil("the Arrived button") { app.view<View>(R.id.buttonArrived)!!.isEnabled }
        // Turn-by-turn navigation and the e-mail app open through intents (one app installed for each).
        handles("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation")
        handles("org.example.mail", Intent.ACTION_SENDTO, "mailto")
        app.view<View>(R.id.buttonNavigation)!!.performClick()
        // The whole navigation URI is compared as one string, including the coordinates and the
        // query parameters.
        assertEquals("google.navigation:q=52.5323,13.4578&avoid=t", shadowOf(app.activity).nextStartedActivity.data.toString())
        app.view<View>(R.id.buttonEmail)!!.performClick()
        assertEquals("mailto:p.lange@nordlicht.example", shadowOf(app.activity).nextStartedActivity.data.toString())
        app.view<View>(R.id.buttonArrived)!!.performClick()
        app.waitUntil("the arrived status") { statusPosts() >= 4 }
        // REACHED appearing anywhere in the backend state is taken as the arrived status.
        assertTrue(app.backend.stateJson().contains("REACHED"))

        // Arrived: the details again; Start (two tickets: the start-tasks dialog, whose choice to start the tickets
        // as well starts both), then Pause and Resume there.
        app.waitUntil("the details again") { app.destination() == R.id.appointmentDetails && app.shown(R.id.buttonStart) }
        app.view<View>(R.id.buttonStart)!!.performClick()
        // The dialog is recognised by its confirm view being shown, not just by a dialog existing,
        // because the earlier drive dialog may still be the latest one.
        app.waitUntil("the start-tasks dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textConfirm)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The question text must be inside this dialog, and the dialog's texts are the failure
        // message.
        assertTrue(app.texts(dialog).toString(), app.activity.getString(R.string.appointment_start_tickets_question) in app.texts(dialog))
        // The click is limited to the dialog's decor view and picks the option that starts the
        // tickets along with the appointment.
        app.clickText(app.activity.getString(R.string.appointment_start_with_tickets), dialog)
        fun pauseButton() = app.view<TextView>(R.id.buttonPause)!!.text.toString()
        app.waitUntil("the started appointment") { statusPosts() >= 5 && pauseButton() == app.activity.getString(R.string.button_call_pause) }
        // distinct counts the different task status POSTs recorded; two or more means each ticket
        // got its own post.
        app.waitUntil("both tickets started") { app.backend.requests().filter { it.startsWith("POST") && it.contains("appointments/status/tasks/") }.distinct().size >= 2 }
        app.view<View>(R.id.buttonPause)!!.performClick()
        // The pause button's label shows the state: button_call_pause while the appointment runs
        // and button_paused after it is paused.
        app.waitUntil("the paused appointment") { statusPosts() >= 6 && pauseButton() == app.activity.getString(R.string.button_paused) }
        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the resumed appointment") { statusPosts() >= 7 && pauseButton() == app.activity.getString(R.string.button_call_pause) }
    }
}
