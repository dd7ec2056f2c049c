/*
 * Checks that the bottom bar's selected item follows navigation, not just taps. The test opens
 * Parts, presses back to reach the appointments home, and expects item 0 to be selected. It then
 * opens Parts again and expects item 1, confirming that a tab left by back can be reopened.
 */
package app.navigation

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.signInAndRefreshAppointments

@RunWith(RobolectricTestRunner::class)
class BottomNavigationJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun theSelectedTabFollowsBackAndATabCanBeReopened() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val bar = app.activity.navigationFacilitator.bottomNavigation!!
        // A menu item with id 1 exists only once the bar's menu is built; clicking "Parts" earlier
        // would find nothing.
        app.waitUntil("the Home/Parts/More menu") { bar.menu.findItem(1) != null }
        app.clickText("Parts")
        app.waitUntil("the parts tab") { app.destination() == R.id.partsFragment }
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitUntil("the home screen") { app.destination() == R.id.nav_appointments }
        // Back must reset the bar's selection as well as the destination.
        assertEquals(0, bar.selectedItemId)
        app.clickText("Parts")
        app.waitUntil("the parts tab again") { app.destination() == R.id.partsFragment }
        assertEquals(1, bar.selectedItemId)
    }
}
