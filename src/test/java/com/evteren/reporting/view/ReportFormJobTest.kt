/*
 * Tests the reporting screen's dynamic form for ticket 100101, opened through the harness's
 * openReport and closed by closeReporting. Checks read two sides: the form items held by the
 * ReportView's reportOrchestrator, found by containerId, and the values the reporting repository's
 * persister has stored for the ticket, found by path. The Config qualifier gives the screen a
 * 4000dp height, so a long form has room to be laid out.
 */
package com.evteren.reporting.view

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.element.item.ElementItem
import app.report2.WorkAndDriveTimeInfo
import app.reporting.dao.ReportingModule
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppHarness
import testsupport.advance
import testsupport.closeReporting
import testsupport.openReport

/** The dynamic report form of a task's ticket, as the reporting screen loads it after login and sync. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h4000dp")
class ReportFormJobTest {
    private val app = AppHarness()
    private val ticket = "100101"

    @After
    fun tearDown() = app.closeReporting()

    private fun openReport(): ReportView = app.openReport(ticket)

    /**
     * Returns null when no ElementItem has that containerId, which the tests use to tell a hidden
     * item from a shown one.
     */
    private fun ReportView.item(id: String) = reportOrchestrator.items.filterIsInstance<ElementItem>().firstOrNull { it.containerId == id }
    /**
     * Calls loadValues on every use rather than keeping a result, so a check made after an edit
     * reads afresh.
     */
    private fun stored() = ReportingModule.getReportingRepository().persister.loadValues(ticket)
    /**
     * Depth-first walk from the report view collecting every view with the id in layout order; the
     * cast is unchecked, so a wrong T fails only when an element is used.
     */
    private fun <T : View> ReportView.all(id: Int): List<T> {
        val found = mutableListOf<T>()
        fun walk(v: View) { if (v.id == id) @Suppress("UNCHECKED_CAST") found.add(v as T); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(this)
        return found
    }

    @Test
    fun formShowsItsFieldTypesFillsTimesAndSavesEdits() {
        val view = openReport()
        val types = view.reportOrchestrator.items.filterIsInstance<ElementItem>().map { it.type }.toSet()
        // At least six distinct item types must be present.
        assertTrue("several field types: $types", types.size >= 6)
        assertTrue(app.texts().contains("Problem solved"))
        // the times group shows only read-only (the duration group); its values are filled in and stored
        assertTrue("work start filled in", stored().values.any { it.path.endsWith("'WORKTIME'].start") && it.value.toString().contains("08:30") })
        assertTrue("drive time filled in", stored().values.any { it.path.endsWith("'DRIVE'].duration") && it.value != null })
        // e-unsuccessful is absent from the items while the form reads as solved.
        assertTrue("hidden while solved", view.item("e-unsuccessful") == null)
        // The e-checked selection offers exactly Yes then No, in that order.
        assertEquals(listOf("Yes", "No"), view.item("e-checked")!!.valuesForSelection.map { it.displayText })

        val box = findCheckBox(view)
        // Clicking the first checkbox found stores successful as false and brings e-unsuccessful
        // into the items.
        box.performClick()
        app.idle()
        assertEquals(false, stored()["successful"]!!.value)
        assertTrue("shown once not solved", view.item("e-unsuccessful") != null)
    }

    private fun findCheckBox(view: View): View {
        if (view is CheckBox) return view
        // Each child is searched in turn: a child without a checkbox throws, runCatching swallows
        // that and the loop goes on, while a found one returns from the whole function, so the
        // first checkbox depth-first wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) runCatching { return findCheckBox(view.getChildAt(i)) }
        throw AssertionError("no checkbox")
    }

    @Test
    fun duplicatingAndRemovingAGroupRenumbersItsValues() {
        val view = openReport()
        val materials = "ticket.interventions[last].reporting.materials"
        // Duplicating the first visible group is expected to add a second materials entry at index
        // 1.
        view.all<View>(R.id.buttonDuplicate).first { it.isShown }.performClick()
        app.idle()
        assertTrue(stored().values.any { it.path == "$materials[1].name" })
        // Removing the last visible group drops index 1 again while index 0 stays.
        view.all<View>(R.id.buttonRemove).last { it.isShown }.performClick()
        app.idle()
        assertFalse(stored().values.any { it.path == "$materials[1].name" })
        assertTrue(stored().values.any { it.path == "$materials[0].name" })
    }

    @Test
    fun anIncompleteFormIsInvalidAndShowsItsErrors() {
        val view = openReport()
        val serial = view.all<android.widget.EditText>(R.id.editText)
            .first { generateSequence(it.parent) { p -> p.parent }.any { p -> p is app.report.editor.ScannerTextInputView } }
        serial.setText("AB1")
        // Advancing 100 ms on each poll lets pending work run until the typed text is stored.
        app.waitUntil("the typed serial saved") { app.advance(100); stored().values.any { it.path.endsWith("replacedSerial") && it.value == "AB1" } }

        // Three characters fall short of the serial rule and the work note is still missing, so
        // the whole form is invalid.
        assertFalse(view.isValid())
        assertEquals(listOf("Serial number needs at least 8 letters or digits"), view.item("e-serial")!!.errors)
        assertFalse("required work note missing", view.item("e-worknote")!!.isValid())
    }
}
