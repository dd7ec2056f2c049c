/*
 * Checks the home list after sign-in. Collapsed, it shows only the next appointment; "See all"
 * expands it to every appointment under day headers, and a tap on a row opens that appointment's
 * details. It then checks that the map button asks for fine location first and moves to the map
 * once the permission is granted on the shadow application and the result is delivered to the
 * activity.
 */
package com.evteren.appointment.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.signInAndRefreshAppointments

@RunWith(RobolectricTestRunner::class)
class AppointmentHomeJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun homeListShowsTheUsersAppointmentsExpandsAndOpensTheMapOnceLocationIsAllowed() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        app.waitUntil("the home list", 20_000) { app.texts().contains("Nordlicht Logistik GmbH") }
        // Collapsed: only the next appointment, then "See all" shows every one of the user's.
        assertTrue(app.texts().none { it == "Galerie am Ufer" })
        app.clickText(app.activity.getString(R.string.appointment_home_see_all))
        val list = app.view<RecyclerView>(R.id.recyclerAppointments)!!
        // Four rows under three day headers, then "See less".
        app.waitUntil("the whole list") { list.adapter!!.itemCount == 8 }
        // Scrolling to the last position lays out the final rows, so that their texts can be found
        // among the shown views.
        list.scrollToPosition(7)
        app.waitUntil("the last day's appointment") { app.texts().containsAll(listOf("Galerie am Ufer", app.activity.getString(R.string.appointment_home_see_less))) }
        // This customer's appointment must not appear anywhere in the expanded list, not even as
        // part of a longer text.
        assertTrue(app.texts().none { it.contains("Praxis Dr. Sommer") })
        // A tap on a (not active) row opens that appointment's details.
        app.clickText("Galerie am Ufer")
        app.waitUntil("the details") { app.destination() == R.id.appointmentDetails && app.view<TextView>(R.id.textCustomer)?.text == "Galerie am Ufer" }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("the home screen") { app.shown(R.id.buttonMap) }

        // The map button asks for the location permission first; once allowed, the map opens.
        app.view<View>(R.id.buttonMap)!!.performClick()
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // The permission is granted on the shadow before the callback reports PERMISSION_GRANTED,
        // so a permission check and the delivered result agree.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.waitUntil("the map") { app.destination() == R.id.map }
    }
}
