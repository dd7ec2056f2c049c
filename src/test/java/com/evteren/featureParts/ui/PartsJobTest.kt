package com.evteren.featureParts.ui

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
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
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

    private fun findAll(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) findAll(view.getChildAt(i), out)
        return out
    }

    @Test
    fun partsTabShowsShippingReceivedAndReturnedCounts() {
        openPartsTab()
        val titles = tabTitles()
        assertTrue(titles.toString(), titles[0].endsWith("(3)") && titles[1].endsWith("(2)") && titles[2].endsWith("(1)"))
        assertTrue(app.texts().toString(), app.texts().contains("Printhead"))
    }

    @Test
    fun searchBySerialKeepsOnlyTheMatchingPart() {
        openPartsTab()
        app.view<EditText>(R.id.searchEditText)!!.setText("psu650")
        app.waitUntil("the filtered counts") { tabTitles()[1].endsWith("(1)") }
        assertTrue(tabTitles().toString(), tabTitles()[0].endsWith("(0)") && tabTitles()[2].endsWith("(0)"))
    }

    @Test
    fun yesOnAShippingPartReportsItReceived() {
        openPartsTab()
        app.view<EditText>(R.id.searchEditText)!!.setText("platen")
        app.waitUntil("the one matching part") { tabTitles()[0].endsWith("(1)") }
        val card = findAll(app.activity.window.decorView)
            .filterIsInstance<app.parts.shipping.PartShippingItemView>()
            .first { it.findViewById<TextView>(R.id.textPartName)!!.text.toString() == "Platen roller" }
        card.findViewById<View>(R.id.buttonYes)!!.performClick()
        app.waitUntil("the receive post") { app.backend.requests().any { it.contains("000000000502/receive") } }
        app.waitUntil("the stand-in's part state") { app.backend.stateJson().contains("\"RECEIVED\"") && partTag("502") == "RECEIVED" }
    }

    private fun partTag(suffix: String): String? {
        val json = app.backend.stateJson()
        val at = json.indexOf("c3a00000-0000-4000-8000-000000000$suffix")
        val tag = Regex("\"tag\"\\s*:\\s*\"([A-Z_]+)\"").findAll(json).firstOrNull { it.range.first > at }
        return tag?.groupValues?.get(1)
    }

    @Test
    fun aFailedReceivePostLeavesTheChangePendingInTheBuffer() {
        openPartsTab()
        app.backend.stop()
        val buffer = KoinJavaComponent.get(BufferingLocalDataSource::class.java)
        fun pendingRows() = buffer.getSortedBuffer(SynchronizationState.PENDING, 100).filter { it.payload.contains("000000000502") }
        val part = Part(id = UUID.fromString("c3a00000-0000-4000-8000-000000000502"), status = PartState.Unconfirmed, ticketUUID = null)
        val result = runBlocking {
            KoinJavaComponent.get(SendPartReceivedUseCase::class.java).run(SendPartReceivedUseCase.Params(part, OffsetDateTime.now()))
        }
        assertTrue("$result", result is Result.Failure)
        // The buffer is marked from a background job after the post fails.
        Thread.sleep(1500)
        app.idle()
        assertEquals(1, pendingRows().size)
    }
}
