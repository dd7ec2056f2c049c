/*
 * Attaches a document to an appointment through its Files tab, then checks that the document is
 * listed and uploaded. No real picker runs: the test reads the picker intent Robolectric recorded,
 * registers a display-name cursor and a byte stream for a made-up content URI on the shadow
 * ContentResolver, and then hands that URI back as the activity result. The listed row is found by
 * its text, and its overflow menu triggers the upload. The upload is checked against the test
 * backend's requests and its stored state.
 */
package com.evteren.appointment.ui.details.pager.files

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.appointment.details.pager.FileItemView
import com.evteren.fieldserviceapp.R
import java.io.ByteArrayInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowPopupMenu
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

/** The Files tab of a one-ticket appointment: pick a document, see it listed, upload it from its menu. */
@RunWith(RobolectricTestRunner::class)
class FileAttachJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    /**
     * Finds the shown TextView with exactly this name, then climbs to the FileItemView that
     * encloses it. It returns null if either step fails, and the caller turns that into a failure
     * with !!.
     */
    private fun row(name: String): FileItemView? {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(app.activity.window.decorView)
        while (row != null && row !is FileItemView) row = row.parent as? View
        return row as FileItemView?
    }

    @Test
    fun aPickedDocumentIsAttachedListedAndUploaded() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        app.waitUntil("the home list", 30_000) { app.texts().contains("See all") }
        app.clickText("See all")
        app.waitUntil("every appointment") { app.texts().contains("Bäckerei Sonnenschein") }
        app.clickText("Bäckerei Sonnenschein")
        app.waitUntil("the details") { app.texts().contains("Files") }
        app.clickText("Files")
        app.waitUntil("the files tab") { app.shown(R.id.buttonAddFile) }
        app.view<View>(R.id.buttonAddFile)!!.performClick()

        // Reading the intent started for a result checks what the app asked for and keeps that
        // intent for receiveResult below.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = Uri.parse("content://documents.test/document/oven")
        val resolver = shadowOf(app.activity.contentResolver)
        // The cursor and the stream are registered before the result is delivered, so that a
        // display-name query and an open of the URI both find data once the result arrives.
        resolver.setCursor(uri, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME))
            setResults(arrayOf(arrayOf<Any>("oven-checklist.txt")))
        })
        resolver.registerInputStream(uri, ByteArrayInputStream("Oven 2 thermostat checked".toByteArray()))
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

        app.waitUntil("the attached file listed") { app.texts().any { it.startsWith("oven-checklist") } }
        // The name is matched by its prefix and then read back in full, so the test does not
        // depend on the exact name the app lists.
        val name = app.texts().first { it.startsWith("oven-checklist") }
        row(name)!!.findViewById<View>(R.id.buttonFileMenu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // first throws if no item has this title, which fails the test when the menu offers no
        // Upload now.
        val upload = (0 until menu.size()).map(menu::getItem).first { it.title == "Upload now" }
        menu.performIdentifierAction(upload.itemId, 0)
        // The upload must show up twice: as a POST to the documents endpoint, then as the file
        // name in the backend's stored state.
        app.waitUntil("the upload") { app.backend.requests().any { it.startsWith("POST") && it.contains("appointments/documents") } }
        app.waitUntil("the stored document") { app.backend.stateJson().contains(name) }
    }
}
