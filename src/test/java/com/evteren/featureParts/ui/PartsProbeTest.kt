package com.evteren.featureParts.ui

import com.evteren.commonUi.custom.FSABottomNavigation
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class PartsProbeTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun probe() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        try { app.waitUntil("parts sync", 20_000) { app.backend.requests().any { it.contains("my-items") } } } catch (e: Throwable) { println("PROBE no my-items") }
        Thread.sleep(1000); app.idle()
        println("PROBE texts1 " + app.texts())
        val nav = app.view<FSABottomNavigation>(R.id.viewBottomNavigation)!!
        println("PROBE menu size " + nav.menu.size() + " shown " + nav.isShown)
        nav.selectedItemId = 1
        Thread.sleep(1000); app.idle()
        println("PROBE texts2 " + app.texts())
        println("PROBE requests " + app.backend.requests())
    }
}
