/*
 * Signs in, syncs the appointments, then replays a tap on a new-appointment notification by
 * handing its saved intent to the running activity's onNewIntent. It checks that the details
 * screen opens with that appointment's customer.
 */
package notification.appointment

import android.app.NotificationManager
import android.content.Intent
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import app.navigation.destination.Destination
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.destination
import testsupport.signInAndRefreshAppointments

@RunWith(RobolectricTestRunner::class)
class AppointmentNotificationTapJobTest {
    private val app = AppHarness()

    /**
     * closeForFreshStart also drops the app's error handler and turns the module toggles off, so
     * another test can start the app in this JVM.
     */
    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun tappingANewAppointmentNotificationOpensItsDetails() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val manager = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        // Keeps the intents whose navigation_argument extra is a GoToAppointmentDetail; the extras
        // get the app's class loader so that the parcelled Destination can be read back.
        fun tapIntents(): List<Intent> = manager.allNotifications.map { shadowOf(it.contentIntent).savedIntent }
            .filter { it.extras?.apply { classLoader = Destination::class.java.classLoader }?.get("navigation_argument") is Destination.GoToAppointmentDetail }
        // The sync posts its notifications in the background, so this polls for up to 20 seconds
        // until all four are there.
        app.waitUntil("the new-appointment notifications", 20_000) { tapIntents().size == 4 }
        val intent = tapIntents().first {
            (it.extras!!.get("navigation_argument") as Destination.GoToAppointmentDetail).appointmentId.toString() ==
                "7d1e0000-0000-4000-8000-000000000103"
        }
        // The notification's PendingIntent reaches the running (single-top) activity's onNewIntent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.activity, intent)
        // The details count as shown only once textCustomer is visible with that appointment's
        // customer, Stadtwerke Pankow.
        app.waitUntil("the details") { app.view<TextView>(R.id.textCustomer)?.let { it.isShown && it.text == "Stadtwerke Pankow" } == true }
        assertEquals(R.id.appointmentDetails, app.destination())
    }
}
