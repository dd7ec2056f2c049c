package com.evteren.featureParts.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.common.Result
import app.data.source.BufferingLocalDataSource
import app.sync.usecase.RefreshPartsUseCase
import app.usecase.SendPartReceivedUseCase
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.db.entity.synchronization.SynchronizationState
import com.evteren.fieldserviceapp.R
import com.google.android.material.tabs.TabLayout
import java.time.OffsetDateTime
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness

/** The parts jobs from the app's start: anna.berg's six parts after login and sync. */
@RunWith(RobolectricTestRunner::class)
class PartsJobTest {
    private val app = run { PartsPorts.useFreePort(); AppHarness() }

    @After
    fun tearDown() = app.close()

    private fun tabTitles(): List<String> {
        val tabs = app.view<TabLayout>(R.id.tabLayoutParts)!!
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    /** Logs in, waits for the parts download, and opens the Parts tab of the bottom navigation. */
    private fun openPartsTab() {
        app.launch()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); crashHandler?.uncaughtException(t, e) }
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        // The parts refresh that the sync runs.
        val refreshed = runBlocking { KoinJavaComponent.get(RefreshPartsUseCase::class.java).run() }
        assertTrue("$refreshed ${app.backend.requests()}", refreshed is Result.Success)
        app.waitUntil("the Parts item of the bottom navigation") {
            app.view<FSABottomNavigation>(R.id.viewBottomNavigation)?.menu?.findItem(1) != null
        }
        app.view<FSABottomNavigation>(R.id.viewBottomNavigation)!!.selectedItemId = 1
        app.waitUntil("the parts tabs with their counts") { app.shown(R.id.tabLayoutParts) && tabTitles().firstOrNull()?.endsWith("(3)") == true }
    }

    /** The search box debounces on the main looper's clock, which Robolectric only moves when told. */
    private fun advanceClock() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun findAll(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), out)
        return out
    }

    // One test: a second app start in the same JVM does not get past login yet (shared test set-up, see report).
    @Test
    fun partsTabCountsSearchReceiveAndAFailedPostStayingPending() {
        openPartsTab()
        val titles = tabTitles()
        assertTrue(titles.toString(), titles[0].endsWith("(3)") && titles[1].endsWith("(2)") && titles[2].endsWith("(1)"))
        assertTrue(app.texts().toString(), app.texts().contains("Printhead"))

        // search by serial, case ignored
        app.view<EditText>(R.id.searchEditText)!!.setText("psu650")
        app.waitUntil("the filtered counts") { advanceClock(); tabTitles()[1].endsWith("(1)") }
        assertTrue(tabTitles().toString(), tabTitles()[0].endsWith("(0)") && tabTitles()[2].endsWith("(0)"))

        // search by name, then Yes on the one shipping card
        app.view<EditText>(R.id.searchEditText)!!.setText("platen")
        app.waitUntil("the one matching part") { advanceClock(); tabTitles()[0].endsWith("(1)") }
        val card = findAll(app.activity.window.decorView)
            .filterIsInstance<app.parts.shipping.PartShippingItemView>()
            .first { it.findViewById<TextView>(R.id.textPartName).text.toString() == "Platen roller" }
        card.findViewById<View>(R.id.buttonYes).performClick()
        app.waitUntil("the receive post") { app.backend.requests().any { it.contains("000000000502/receive") } }
        app.waitUntil("the stand-in's part state") { partTag("502") == "RECEIVED" }

        // a post that fails leaves the buffered change PENDING
        val buffer = KoinJavaComponent.get(BufferingLocalDataSource::class.java)
        // the post that succeeded removed its buffered change
        app.waitUntil("the sent change leaving the buffer") { pendingRows(buffer).isEmpty() }
        app.backend.stop()
        val part = Part(id = UUID.fromString("c3a00000-0000-4000-8000-000000000502"), status = PartState.Unconfirmed, ticketUUID = null)
        val result = runBlocking {
            KoinJavaComponent.get(SendPartReceivedUseCase::class.java).run(SendPartReceivedUseCase.Params(part, OffsetDateTime.now()))
        }
        assertTrue("$result", result is Result.Failure)
        // The buffer row is marked from a background job after the post fails.
        Thread.sleep(1500)
        app.idle()
        assertEquals(1, pendingRows(buffer).size)
    }

    private fun pendingRows(buffer: BufferingLocalDataSource) =
        buffer.getSortedBuffer(SynchronizationState.PENDING, 100).filter { "000000000502" in it.url } // (log rows may name the part too)

    private fun partTag(suffix: String): String? {
        val json = app.backend.stateJson()
        val at = json.indexOf("c3a00000-0000-4000-8000-000000000$suffix")
        val tag = Regex("\"tag\"\\s*:\\s*\"([A-Z_]+)\"").findAll(json).firstOrNull { it.range.first > at }
        return tag?.groupValues?.get(1)
    }
}
