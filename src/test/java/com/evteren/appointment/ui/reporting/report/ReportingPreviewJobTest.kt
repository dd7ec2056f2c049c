/*
 * Drives the app to the read-only preview of a finished appointment's report and checks that every
 * element item shown is non-editable. The test signs in and syncs, then navigates the host's
 * NavController straight to the preview destination with a ShowReadOnlyReporting argument. It
 * polls until the report view is shown with element items, asserts on them, and closes reporting
 * in teardown.
 */
package com.evteren.appointment.ui.reporting.report

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.element.item.ElementItem
import com.evteren.commonUi.report.entity.ShowReadOnlyReporting
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.view.ReportView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.signInAndSync
import testsupport.closeReporting

/** Report preview: the preview destination with its previewData argument shows the stored report read-only. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ReportingPreviewJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeReporting()

    @Test
    fun previewShowsTheStoredReportReadOnly() {
        app.signInAndSync()
        // what the appointment screen does for a finished appointment
        val nav = (app.activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment).navController
        nav.navigate(R.id.reportingPreview, Bundle().apply { putParcelable("previewData", ShowReadOnlyReporting(100101)) })
        // Returns an empty list while the report view or its orchestrator is not ready yet, so the
        // poll below keeps waiting instead of throwing.
        fun items() = runCatching { app.view<ReportView>(R.id.reportView)!!.reportOrchestrator.items.filterIsInstance<ElementItem>() }.getOrDefault(emptyList())
        app.waitUntil("the preview") { app.shown(R.id.reportView) && items().isNotEmpty() }
        val items = items()
        // Checking non-emptiness again keeps none() from passing trivially on an empty list.
        assertTrue(items.isNotEmpty() && items.none { it.isEditable })
    }
}
