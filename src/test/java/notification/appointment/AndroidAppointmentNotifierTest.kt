/*
 * Checks which notifications AndroidAppointmentNotifier posts for a batch of appointments, read
 * back through Robolectric's shadow NotificationManager. A batch of five or fewer gets one
 * notification per appointment plus a summary under id 22222222. A larger batch collapses into one
 * count notification for new and one for removed appointments, plus the summary. An empty batch
 * leaves what was posted before.
 */
package notification.appointment

import android.app.NotificationManager
import android.content.Context
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.Address
import com.evteren.commonDomain.entity.task.Appointment
import java.time.ZonedDateTime
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.forgetAppErrorHandlers

@RunWith(RobolectricTestRunner::class)
class AndroidAppointmentNotifierTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(context.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() {
        // Koin and the app's registered error handler outlive this test in the shared sandbox, so
        // both are cleared for the next app start.
        stopKoin()
        forgetAppErrorHandlers()
    }

    /**
     * A minimal appointment with a random id, a one-hour window from now and no tasks; removed
     * marks it as cancelled.
     */
    private fun appointment(removed: Boolean) = ZonedDateTime.now().let { now ->
        Appointment(
            id = UUID.randomUUID(), preferredFrom = now, preferredTo = now.plusHours(1), lastModifiedAt = now,
            zoneId = null, tasks = emptyList(), address = Address(street = "Kastanienallee", number = "21", location = LatLng(52.5, 13.4)),
            driveDuration = 0, removed = removed, statusUpdates = emptyList()
        )
    }

    @Test
    fun fiveOrFewerGetOneNotificationEachPlusASummary() {
        // Four new and one removed make five, within the limit: 5 single notifications plus the
        // summary give 6.
        AndroidAppointmentNotifier(context).notifyAppointments(List(4) { appointment(false) } + appointment(true))
        assertEquals(6, manager.allNotifications.size)
        assertTrue(manager.getNotification(22222222) != null)
        val taps = manager.allNotifications.mapNotNull { it.contentIntent }
        // Every notification's tap PendingIntent must be immutable, as Android 12 and later
        // require.
        assertTrue("tap intents that Android 12 and later accept", taps.isNotEmpty() && taps.all { shadowOf(it).isImmutable })
    }

    @Test
    fun moreThanFiveCollapseIntoNewAndCancelledCountsPlusASummary() {
        // Seven exceed five: the 4 new go into id 12353216 and the 3 removed into id 1234512345,
        // whose titles start with their counts, plus the summary, 3 in all.
        AndroidAppointmentNotifier(context).notifyAppointments(List(4) { appointment(false) } + List(3) { appointment(true) })
        assertEquals(3, manager.allNotifications.size)
        assertTrue(shadowOf(manager.getNotification(12353216)).contentTitle.startsWith("4 "))
        assertTrue(shadowOf(manager.getNotification(1234512345)).contentTitle.startsWith("3 "))
        assertTrue(manager.getNotification(22222222) != null)
    }

    @Test
    fun anEmptyBatchKeepsWhatIsPosted() {
        val notifier = AndroidAppointmentNotifier(context)
        notifier.notifyAppointments(listOf(appointment(false)))
        notifier.notifyAppointments(emptyList())
        // The first batch posted one notification and the summary; the empty batch cancels
        // neither.
        assertEquals(2, manager.allNotifications.size)
    }
}
