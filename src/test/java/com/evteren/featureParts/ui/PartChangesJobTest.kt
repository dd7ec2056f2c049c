/*
 * Exercises part changes end to end against the test backend. The tests cover reporting a shipping
 * part as not received, adding usage information and returning received parts, a return the server
 * rejects, and the parts tabs of one appointment and one task. Each test launches the app, logs in
 * and runs RefreshPartsUseCase itself before reading the UI. Helpers find cards by part name in
 * the view tree, slice a part's object out of the backend's state JSON, and list the local buffer
 * rows for a part. Assertions check both the state posted to the backend and that sent changes
 * leave the buffer, while a rejected send must stay PENDING.
 */
package com.evteren.featureParts.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.Result
import app.data.source.BufferingLocalDataSource
import app.parts.received.ReceivedPartItemView
import app.parts.shipping.PartShippingItemView
import app.parts.usecase.SendPartReturnOptionUseCase
import app.sync.usecase.RefreshPartsUseCase
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.db.entity.synchronization.SynchronizationState
import com.evteren.fieldserviceapp.R
import com.google.android.material.tabs.TabLayout
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.koin
import testsupport.signInAndRefreshAppointments

/** Not received, usage info, return and the parts of one appointment or task, each from the app's start (anna.berg's parts). */
// A tall screen, so that the lists lay out every row (the details' action buttons come last).
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class PartChangesJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    /** waitUntil, telling on a timeout what the screen showed. */
    private fun wait(what: String, condition: () -> Boolean) = try {
        // Uses a 20 s timeout. On failure it rethrows with the current destination's entry name,
        // the visible texts and the last four backend requests, keeping the original error as the
        // cause.
        app.waitUntil(what, 20_000, condition)
    } catch (e: AssertionError) {
        throw AssertionError("$what: at ${app.destination()?.let(app.activity.resources::getResourceEntryName)} ${app.texts()} ${app.backend.requests().takeLast(4)}", e)
    }

    /** The details' texts with its list scrolled to the end, where the action buttons are. */
    private fun detailTexts(): List<String> {
        // Scrolls to the last item so the action buttons at the end get laid out; without an
        // adapter the count falls back to 1, so position 0.
        app.view<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerPartDetails)?.let { it.scrollToPosition((it.adapter?.itemCount ?: 1) - 1) }
        app.idle()
        return app.texts()
    }

    private fun refreshParts() {
        // The refresh result goes into the failure message when it is not Success.
        val refreshed = app.background("the parts refresh") { koin<RefreshPartsUseCase>().run() }
        assertTrue("$refreshed", refreshed is Result.Success)
    }

    private fun openPartsTab() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        wait("the next screen") { !app.shown(R.id.buttonLogin) }
        refreshParts()
        // The bottom navigation item with id 1 is awaited before it is selected, and the tabs must
        // show a known part name before the test continues.
        wait("the Parts item") { app.view<FSABottomNavigation>(R.id.viewBottomNavigation)?.menu?.findItem(1) != null }
        app.view<FSABottomNavigation>(R.id.viewBottomNavigation)!!.selectedItemId = 1
        wait("the parts tabs") { app.shown(R.id.tabLayoutParts) && app.texts().contains("Printhead") }
    }

    private fun views(root: View = app.activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown card of [type] whose part name is [name]. */
    private fun <T : View> card(type: Class<T>, name: String): T = views().filter { type.isInstance(it) && it.isShown }
        .map(type::cast).first { it.findViewById<TextView>(R.id.textPartName).text.toString() == name }

    /** The stand-in's JSON object of part ...[suffix], as text. */
    private fun stored(suffix: String): String {
        val json = app.backend.stateJson()
        // The suffix completes the part id. The slice runs from that id key to the next assignee
        // key found at least 10 characters later, or to the end of the JSON when there is none, so
        // the checks read this part's fields rather than a later part's.
        val from = json.indexOf("\"id\":\"c3a00000-0000-4000-8000-000000000$suffix\"")
        return json.substring(from, json.indexOf("\"assignee\"", from + 10).let { if (it < 0) json.length else it })
    }

    private fun bufferRows(suffix: String) = koin<BufferingLocalDataSource>().let { buffer ->
        SynchronizationState.values().flatMap { buffer.getSortedBuffer(it, 100) }.filter { "000000000$suffix" in it.url }
    }

    @Test
    fun noOnAShippingPartReportsItNotReceivedWithTheChosenReason() {
        openPartsTab()
        card(PartShippingItemView::class.java, "Printhead").findViewById<View>(R.id.buttonNo).performClick()
        wait("the reasons") { app.texts().contains("Wrong part") }
        assertTrue(!app.view<View>(R.id.buttonAddReason)!!.isEnabled)
        app.clickText("Wrong part")
        wait("the enabled button") { app.view<View>(R.id.buttonAddReason)!!.isEnabled }
        app.view<View>(R.id.buttonAddReason)!!.performClick()
        // The post is seen in the backend's stored part; afterwards the app is back on the parts
        // list, and the buffered change is removed once it has been sent.
        wait("the not-received post") { "\"tag\":\"NOT_RECEIVED\"" in stored("501") }
        assertTrue(stored("501"), "\"notReceivedReason\":\"Wrong part\"" in stored("501"))
        assertEquals(R.id.partsFragment, app.destination())
        wait("the sent change leaving the buffer") { bufferRows("501").isEmpty() }
    }

    @Test
    fun detailsActionsAddUsageInfoThenReturnThePart() {
        openPartsTab()
        // Tab 1 is the received tab, which lists the SFP module.
        app.view<TabLayout>(R.id.tabLayoutParts)!!.getTabAt(1)!!.select()
        wait("the received tab") { app.texts().contains("SFP module") }
        app.clickText("SFP module")
        // detailTexts scrolls the details list on every poll, so the action buttons at its end are
        // read too.
        wait("the details' primary action") { detailTexts().contains("Add usage information") }
        assertTrue(app.texts().toString(), app.texts().contains("Not received"))
        app.clickText("Add usage information")
        wait("the usage options") { app.texts().contains("Used") }
        app.clickText("Used")
        wait("the enabled button") { app.view<View>(R.id.buttonAddPartUsageInfo)!!.isEnabled }
        app.view<View>(R.id.buttonAddPartUsageInfo)!!.performClick()
        // After the usage post the app stays on the part's details, where the return action is
        // then awaited.
        wait("the usage post") { "\"usage\":\"USED\"" in stored("503") }
        assertEquals(R.id.partDetails, app.destination())

        wait("the return action") { detailTexts().contains("Return part") }
        app.clickText("Return part")
        wait("the return options") { app.texts().contains("Return unused part") }
        app.clickText("Return unused part")
        wait("the enabled button") { app.view<View>(R.id.buttonPartReturn)!!.isEnabled }
        app.view<View>(R.id.buttonPartReturn)!!.performClick()
        wait("the return post") { "\"tag\":\"RETURNED\"" in stored("503") }
        assertTrue(stored("503"), "e6f00000-0000-4000-8000-000000000002" in stored("503"))
        wait("the sent changes leaving the buffer") { bufferRows("503").isEmpty() }

        // the next part's return screen starts with nothing chosen and posts only the option chosen on it
        app.activity.onBackPressed()
        wait("the received tab again") { app.texts().contains("Power supply") }
        app.clickText("Power supply")
        wait("its return action") { detailTexts().contains("Return part") }
        app.clickText("Return part")
        wait("its return options") { app.texts().contains("Wrong part delivered") }
        // Disabled on arrival, so no option is preselected from the previous part's return.
        assertTrue(!app.view<View>(R.id.buttonPartReturn)!!.isEnabled)
        app.clickText("Wrong part delivered")
        wait("the enabled button") { app.view<View>(R.id.buttonPartReturn)!!.isEnabled }
        app.view<View>(R.id.buttonPartReturn)!!.performClick()
        wait("its return post") { "\"tag\":\"RETURNED\"" in stored("506") }
        // The second part's stored object must hold the id from its own choice and not the one
        // chosen for the first part.
        assertTrue(stored("506"), "e6f00000-0000-4000-8000-000000000003" in stored("506") && "e6f00000-0000-4000-8000-000000000002" !in stored("506"))
    }

    @Test
    fun aReturnTheServerRejectsIsReportedAndStaysBuffered() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        wait("the next screen") { !app.shown(R.id.buttonLogin) }
        refreshParts()
        // A received part with usage set is sent a return option the server does not know. The use
        // case must fail, and exactly one buffer row for the part must remain, in PENDING.
        val part = Part(id = UUID.fromString("c3a00000-0000-4000-8000-000000000503"), status = PartState.Received, ticketUUID = null, usage = "USED")
        val sent = app.background("the return") {
            koin<SendPartReturnOptionUseCase>().run(SendPartReturnOptionUseCase.Params(part, PartReturnOption("no-such-option", "Unknown", 9)))
        }
        assertTrue("$sent", sent is Result.Failure)
        assertEquals(listOf(SynchronizationState.PENDING), bufferRows("503").map { it.state })
    }

    @Test
    fun anAppointmentsAndATasksPartsTabsListTheirPartsAndOpenTheirScreens() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        refreshParts()
        wait("the home list") { app.texts().contains("Nordlicht Logistik GmbH") }
        app.clickText("Nordlicht Logistik GmbH")
        wait("the details' tabs") { app.shown(R.id.tabLayout) }
        val tabs = app.view<TabLayout>(R.id.tabLayout)!!
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Parts" }.select()
        wait("the appointment's parts") { app.texts().containsAll(listOf("Printhead", "Platen roller", "SFP module")) }
        // A part not listed for this appointment must be absent.
        assertTrue(app.texts().toString(), "Receipt printer" !in app.texts())

        card(PartShippingItemView::class.java, "Printhead").findViewById<View>(R.id.buttonNo).performClick()
        wait("the not-received screen") { app.destination() == R.id.notReceived }
        app.activity.onBackPressed()
        wait("the parts tab again") { app.texts().contains("SFP module") }
        // The return-options button of a received card leads to the usage screen, as the
        // destination wait below expects.
        card(ReceivedPartItemView::class.java, "SFP module").findViewById<View>(R.id.buttonReturnOptions).performClick()
        wait("the usage screen by deep link") { app.destination() == R.id.usageInfo }
        app.activity.onBackPressed()
        wait("the parts tab again") { app.texts().contains("Printhead") }
        app.clickText("Platen roller")
        wait("the part's details") { app.destination() == R.id.partDetails && detailTexts().contains("Not received") }

        // the parts of one task: its ticket's parts only
        app.activity.onBackPressed()
        wait("the appointment again") { app.shown(R.id.tabLayout) }
        app.clickText(app.activity.getString(R.string.appointment_tickets))
        // The row text is the ticket-id label, a space and the ticket number.
        val row = app.activity.getString(R.string.text_ticketId) + " 880102"
        wait("the task list") { app.texts().contains(row) }
        app.clickText(row)
        wait("the task's tabs") { app.shown(R.id.tabLayoutTask) }
        val taskTabs = app.view<TabLayout>(R.id.tabLayoutTask)!!
        (0 until taskTabs.tabCount).map { taskTabs.getTabAt(it)!! }.first { it.text == "Parts" }.select()
        wait("the task's part") { app.texts().contains("SFP module") }
        assertTrue(app.texts().toString(), "Printhead" !in app.texts())
    }
}
