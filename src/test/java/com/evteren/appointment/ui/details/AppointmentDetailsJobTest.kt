/*
 * Opens one appointment from the home list on a tall Robolectric screen and checks its details
 * screen: the header, the tab strip, the start button, the escalation icon and the parts badge. It
 * then drives two call paths, the contact dialog's call line and the Contact tab's Call button,
 * and checks that each starts a dial intent with the expected tel: URI. Views are found by their
 * visible text through a recursive search of the decor view, and the harness is closed after each
 * run.
 */
package com.evteren.appointment.ui.details

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evteren.fieldserviceapp.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.signInAndRefreshAppointments

// A tall screen, so that the Contact tab lays out every row.
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class AppointmentDetailsJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly. Children are
     * tried in index order, so with duplicates the earliest one in the tree wins, and null means
     * there was no match.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.isShown && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun tappingAnAppointmentOpensItsDetailsWithHeaderAndTabs() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val company = "Nordlicht Logistik GmbH"
        app.waitUntil("the home list", 30_000) { find(app.activity.window.decorView, company) != null }
        // the details count the appointment's parts once, on opening: the sync stores anna's six parts after the appointments
        app.waitUntil("the synced parts", 30_000) { app.dbLong("SELECT COUNT(*) FROM PartDb") == 6L }
        var row: View? = find(app.activity.window.decorView, company)
        // The matched text is a view inside the clickable row, so the loop climbs parents until
        // one has a click listener. If none has one it ends at null, and the !! on the next line
        // then fails the test.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        app.waitUntil("the details") { app.shown(R.id.tabLayout) && app.view<TextView>(R.id.textCustomer)?.text == company }
        val tabs = app.view<TabLayout>(R.id.tabLayout)!!
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        // At least three tabs are required, and the list of titles is the failure message, so a
        // short strip shows what it held.
        assertTrue(titles.toString(), titles.size >= 3)
        assertTrue(app.shown(R.id.buttonStart))
        assertEquals(View.VISIBLE, app.view<View>(R.id.imageIconEscalation)!!.visibility)
        // The badge must read 3 even though six parts were counted in PartDb above, so it counts
        // only a subset of the stored parts. It must also be shown, not just set.
        app.waitUntil("the parts badge") { app.view<TextView>(R.id.textPartsCount)?.let { it.isShown && it.text == "3" } == true }
        // Call (a New appointment): the contact dialog, whose call line opens the dialer with the phone number.
        app.view<View>(R.id.buttonPause)!!.performClick()
        app.waitUntil("the contact dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textCallContact).performClick()
        // nextStartedActivity takes the most recent start the shadow recorded, so each check
        // consumes one intent. Comparing action and URI as a Pair reports both in a single failure
        // message.
        val dial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+49 30 5550101", dial.action to dial.data.toString())
        // The Contact tab's Call (the mobile number, first) opens the dialer the same way.
        ShadowDialog.getLatestDialog().dismiss()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Contact" }.select()
        app.waitUntil("the contact tab") { find(app.activity.window.decorView, "+49 171 5550101") != null }
        // The search is limited to the contact recycler, so a Call label elsewhere on screen is
        // not tapped.
        app.clickText("Call", app.view(R.id.recyclerContact)!!)
        val contactDial = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:+49 171 5550101", contactDial.action to contactDial.data.toString())
    }
}
