/*
 * Runs one ticket through start, pause, a ticket-info message, its history and a refused finish,
 * all through the UI after sign-in. Before that, the appointment is moved to arrived by calling
 * the use case from Koin in the background, skipping the drive screen. Progress is measured by
 * counting the POSTs for this task's status path on the test backend, so each step waits for that
 * count to reach its next value. The last check, that the count is still two, shows that the
 * refused finish posted nothing.
 */
package com.evteren.appointment.ui.details.tasks

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.common.Result
import app.fsm.transitions.AppointmentMachineRegistry
import app.fsm.transitions.MachineRegistry
import app.task.usecase.UpdateAppointmentStateUseCase
import app.ui.appointment.dialog.UnconfirmedPartsDialog
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.fieldserviceapp.R
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.advance
import testsupport.closeForFreshStart
import testsupport.koin
import testsupport.signInAndRefreshAppointments

/** From the home list: open an arrived appointment, open its first ticket, start and pause it, send
 * a message from its ticket info tab, read its history, and be refused finishing it while parts are unconfirmed. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailJobTest {
    private val app = AppHarness()
    private val taskId = "9a0b0000-0000-4000-8000-000000001011"
    private val appointmentId = UUID.fromString("7d1e0000-0000-4000-8000-000000000101")

    @After
    fun tearDown() = app.closeForFreshStart()

    /**
     * Counts every recorded POST that contains this task's status path. The count never resets, so
     * each step waits for a higher number.
     */
    private fun taskPosts() = app.backend.requests().count { it.startsWith("POST") && it.contains("appointments/status/tasks/$taskId") }

    @Test
    fun aTicketIsStartedPausedMessagedAndRefusedFinishingWithUnconfirmedParts() {
        // Both registries are reached through their classes and so outlive a single test. They are
        // emptied before launch so that machines left over from an earlier test cannot drive this
        // appointment.
        AppointmentMachineRegistry.machines.clear()
        MachineRegistry.machines.clear()
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        app.waitUntil("the home list", 30_000) { app.texts().contains("Nordlicht Logistik GmbH") }
        app.clickText("Nordlicht Logistik GmbH")
        app.waitUntil("the details") { app.shown(R.id.buttonStart) }
        // The drive screen's own test drives there; here the engineer has arrived already.
        listOf(AppointmentEvent.Drive, AppointmentEvent.Arrive).forEach { event ->
            val moved = app.background("$event") { koin<UpdateAppointmentStateUseCase>().run(UpdateAppointmentStateUseCase.Params(appointmentId, event)) }
            // Drive has to succeed before Arrive. Each result is checked as soon as it comes back,
            // and the message names the event and its result.
            assertTrue("$event: $moved", moved is Result.Success)
        }
        app.clickText("Tickets")
        app.waitUntil("the ticket list") { app.texts().contains("Ticket ID 880101") }
        app.clickText("Ticket ID 880101")
        // Before the ticket is started, buttonFinishTask carries the start label, and pressing
        // that same button starts the ticket.
        app.waitUntil("the ticket's start button") { app.shown(R.id.buttonFinishTask) && app.view<TextView>(R.id.buttonFinishTask)!!.text == "Start ticket" }
        app.view<View>(R.id.buttonFinishTask)!!.performClick()
        // The first task POST together with the pause button appearing marks the started state; >=
        // lets the wait pass even if extra posts arrive.
        app.waitUntil("the started status") { taskPosts() >= 1 && app.shown(R.id.buttonPauseTask) }
        app.view<View>(R.id.buttonPauseTask)!!.performClick()
        app.waitUntil("the paused status") { taskPosts() >= 2 }
        // Matches the exact serialised transition with no spaces, so the pause must be recorded
        // with STARTED as its origin.
        assertTrue(app.backend.stateJson().contains("\"fromType\":\"STARTED\",\"toType\":\"PAUSED\""))

        app.clickText("Ticket info")
        app.waitUntil("the ticket info tab") { app.shown(R.id.buttonWriteMessage) }
        app.view<View>(R.id.buttonWriteMessage)!!.performClick()
        app.waitUntil("the message dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.inputField).setText("Printhead cleaned, test print pending")
        // Time passes after the text is set and before the send button is pressed.
        app.advance(300)
        dialog.findViewById<View>(R.id.buttonSecond).performClick()
        // The message goes to a ticket-info path, not to the task status path, so it leaves
        // taskPosts unchanged.
        app.waitUntil("the ticket info post") { app.backend.requests().any { it.startsWith("POST") && it.contains("ticket-info/100101") } }
        assertTrue(app.backend.stateJson().contains("Printhead cleaned, test print pending"))

        app.clickText("History")
        app.waitUntil("the ticket's history") { app.texts().containsAll(listOf("Ticket created", "Parts ordered")) }

        // Finishing the paused ticket is refused while its parts are unconfirmed (one is still in shipment).
        app.view<View>(R.id.buttonPauseTask)!!.performClick()
        // Pressing buttonPauseTask on the paused ticket is expected to bring up the
        // UnconfirmedPartsDialog, which is checked by its type and by whether it is showing.
        app.waitUntil("the unconfirmed-parts dialog") { ShadowDialog.getLatestDialog().let { it is UnconfirmedPartsDialog && it.isShowing } }
        // Exactly two task posts, for the start and the pause, prove that the refused finish sent
        // nothing.
        assertEquals(2, taskPosts())
    }
}
