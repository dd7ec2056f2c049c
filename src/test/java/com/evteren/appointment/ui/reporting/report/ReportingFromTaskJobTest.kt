package com.evteren.appointment.ui.reporting.report

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.common.Result
import app.core.port.TaskRepository
import app.element.item.ElementItem
import app.report.editor.ScannerTextInputView
import app.reporting.dao.ReportingModule
import app.task.usecase.UpdateAppointmentStateUseCase
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.view.ReportView
import com.github.gcacace.signaturepad.views.SignaturePad
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.ui.appointment.dialog.UnconfirmedPartsDialog
import testsupport.AppHarness
import testsupport.advance
import testsupport.closeReporting
import testsupport.destination
import testsupport.koin
import testsupport.signInAndSync

/** The report form as a user reaches it from the started task of an appointment (after login and sync), through the summary and the signature to the finished task. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ReportingFromTaskJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeReporting()

    /** Drives to, arrives at and starts the appointment (its tasks start with it), then opens the task from the home list. */
    private fun openStartedTask(appointment: String, task: String, customer: String, cni: String): TextView {
        for (event in listOf(AppointmentEvent.Drive, AppointmentEvent.Arrive, AppointmentEvent.Start))
            app.background("$event") { koin<UpdateAppointmentStateUseCase>().run(UpdateAppointmentStateUseCase.Params(UUID.fromString(appointment), event)) }
        app.waitUntil("the started task") { app.background("task") { koin<TaskRepository>().getLocalTask(UUID.fromString(task)) }.let { it is Result.Success && it.data.state == TaskState.Started } }
        if (customer !in app.texts()) app.clickText("See all")
        app.waitUntil("the appointment in the list") { customer in app.texts() }
        app.clickText(customer)
        app.waitUntil("the appointment") { app.shown(R.id.tabLayout) }
        app.clickText(app.activity.getString(R.string.appointment_tickets))
        val row = app.activity.getString(R.string.text_ticketId) + " " + cni
        app.waitUntil("the task list") { row in app.texts() }
        app.clickText(row)
        app.waitUntil("the task screen") { app.destination() == R.id.task && app.activity.getString(R.string.button_ticket_started) in app.texts() }
        return app.view(R.id.buttonFinishTask)!!
    }

    /** Signs in, starts [task] of [appointment], finishes it, fills in its [ticket]'s report form and goes on to the summary. */
    private fun reportToTheSummary(appointment: String, task: String, customer: String, cni: String, ticket: String) {
        app.signInAndSync()
        app.waitUntil("the stored form of its ticket") { ReportingModule.getReportingRepository().isPersisted(ticket) }
        val button = openStartedTask(appointment, task, customer, cni)
        // finishing the ticket validates its parts and moves it to reporting; its button then opens the report
        button.performClick()
        app.waitUntil("the ticket in reporting") { button.text == app.activity.getString(R.string.button_ticket_reporting) }
        button.performClick()
        fun items() = runCatching { app.view<ReportView>(R.id.reportView)!!.reportOrchestrator.items.filterIsInstance<ElementItem>() }.getOrDefault(emptyList())
        app.waitUntil("the report form") { app.destination() == R.id.reporting && items().any { it.isEditable } }
        assertTrue("Problem solved" in app.texts())

        // the required work note and result are empty: the form stops at its errors
        app.view<View>(R.id.buttonReportSummary)!!.performClick()
        app.idle()
        assertEquals(R.id.reporting, app.destination())

        // a user types the work note and picks a result: the form is complete and goes on to the summary
        fun <T : View> shown(type: Class<T>) = mutableListOf<T>().also { found ->
            fun walk(v: View) { if (type.isInstance(v) && v.isShown) found.add(type.cast(v)!!); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
            walk(app.view<ReportView>(R.id.reportView)!!)
        }
        shown(EditText::class.java).first { it.id == R.id.editText && generateSequence(it.parent) { p -> p.parent }.none { p -> p is ScannerTextInputView } }
            .setText("Port 12 replaced")
        val result = shown(AutoCompleteTextView::class.java).first()
        result.onItemClickListener!!.onItemClick(ListView(app.activity).apply { adapter = result.adapter }, null, 0, 0) // a tap on its first entry
        val stored = { ReportingModule.getReportingRepository().persister.loadValues(ticket).values }
        app.waitUntil("the edits saved") { app.advance(100); stored().any { it.path.endsWith("workNote") && it.value == "Port 12 replaced" } && stored().any { it.path.endsWith("statusConstant.id") && it.value != null } }
        app.view<View>(R.id.buttonReportSummary)!!.performClick()
        app.waitUntil("the summary") { app.destination() == R.id.reportSummary && "Port 12 replaced" in app.texts() }
    }

    private fun done(task: String) = app.background("task") { koin<TaskRepository>().getLocalTask(UUID.fromString(task)) }.let { it is Result.Success && it.data.state == TaskState.Done }

    /** A status post from [from] to [to] as the stand-in stores it. */
    private fun transition(from: String, to: String) = Regex("\"fromType\"\\s*:\\s*\"$from\"\\s*,\\s*\"toType\"\\s*:\\s*\"$to\"")

    /** The stand-in has the task's SIGN_OFF -> DONE and its appointment's STARTED -> DONE (its only task finished), the last posts of a finishing flow. */
    private fun finishedOnTheStandIn(state: String) = transition("SIGN_OFF", "DONE").containsMatchIn(state) && transition("STARTED", "DONE").containsMatchIn(state)

    @Test
    fun aStartedTaskIsReportedSignedAndFinished() {
        // its ticket's only part was not received: nothing blocks the report
        val task = "9a0b0000-0000-4000-8000-000000001021"
        reportToTheSummary("7d1e0000-0000-4000-8000-000000000102", task, "Bäckerei Sonnenschein", "880103", "100103")

        // submitting sends the report and moves the last task to sign-off, which opens the signature
        app.view<View>(R.id.buttonNextReport)!!.performClick()
        app.waitUntil("the signature screen") { app.destination() == R.id.signature && app.shown(R.id.viewSignature) }
        val pad = app.view<SignaturePad>(R.id.viewSignature)!!
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 220f, MotionEvent.ACTION_UP to 300f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 40f + x / 10, 0))
        val save = app.view<View>(R.id.buttonSaveSignature)!!
        app.waitUntil("a drawn signature") { save.isEnabled }
        save.performClick()
        // the signed task is done and the user is back home, not at the signature again
        app.waitUntil("the finished task") { app.destination() == R.id.nav_appointments && done(task) }
        app.waitUntil("the stand-in with the report, the signature and the done task") {
            val state = app.backend.stateJson()
            state.substringAfter("\"reportValues\"").substringBefore("\"timelogs\"").contains("Port 12 replaced") && state.contains("signature-$task") &&
                finishedOnTheStandIn(state)
        }
    }

    @Test
    fun aSignatureOptionFinishesTheTaskWithoutADrawing() {
        val task = "9a0b0000-0000-4000-8000-000000001021"
        reportToTheSummary("7d1e0000-0000-4000-8000-000000000102", task, "Bäckerei Sonnenschein", "880103", "100103")
        app.view<View>(R.id.buttonNextReport)!!.performClick()
        app.waitUntil("the signature screen") { app.destination() == R.id.signature && app.shown(R.id.viewSignature) }
        // the title bar's icon opens the options; the customer refused to sign
        app.view<View>(R.id.imageTitleBarRight)!!.performClick()
        val refused = app.activity.getString(R.string.signature_option_rejected)
        app.waitUntil("the options dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && refused in app.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        app.clickText(refused, ShadowDialog.getLatestDialog().window!!.decorView)
        app.advance(3_000) // the closed dialog's list lets go of its rows after two seconds
        app.waitUntil("the chosen option") { app.view<TextView>(R.id.textSignatureOption)!!.let { it.isShown && it.text == refused } }
        app.view<View>(R.id.buttonSaveSignature)!!.performClick()
        app.waitUntil("the finished task") { app.destination() == R.id.nav_appointments && done(task) }
        app.waitUntil("the stand-in with the signature and the done task") {
            app.backend.stateJson().let { it.contains("signature-$task") && finishedOnTheStandIn(it) }
        }
    }

    @Test
    fun aTaskWithoutSignOffFinishesFromTheSummaryWithoutTheSignature() {
        // its ticket's sign-off is disabled
        val task = "9a0b0000-0000-4000-8000-000000001031"
        reportToTheSummary("7d1e0000-0000-4000-8000-000000000103", task, "Stadtwerke Pankow", "880104", "100104")
        val seen = mutableListOf<Int>()
        app.activity.navigationFacilitator.navController!!.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        app.view<View>(R.id.buttonNextReport)!!.performClick()
        app.waitUntil("the finished task") { app.destination() == R.id.nav_appointments && done(task) }
        assertTrue(seen.toString(), R.id.signature !in seen)
        app.waitUntil("the stand-in with the done task and appointment") { finishedOnTheStandIn(app.backend.stateJson()) }
        assertTrue("signature-$task" !in app.backend.stateJson())
    }

    @Test
    fun finishingATaskWithUnconfirmedPartsShowsTheirDialog() {
        app.signInAndSync()
        // one part of its ticket is still in shipment
        openStartedTask("7d1e0000-0000-4000-8000-000000000101", "9a0b0000-0000-4000-8000-000000001011", "Nordlicht Logistik GmbH", "880101").performClick()
        app.waitUntil("the unconfirmed-parts dialog") { ShadowDialog.getLatestDialog().let { it is UnconfirmedPartsDialog && it.isShowing } }
        assertEquals(R.id.task, app.destination())
    }
}
