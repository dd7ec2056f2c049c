/*
 * Checks the sequence of monitoring requests that MonitoringService sends over two consecutive
 * reports. After sign-in, the test sets an ANDROID_ID and runs sendMonitoringData twice. The first
 * report calls the device-by-id-and-app-name path, then engineer/device, then engineer/deviceUser.
 * The second repeats the lookup and then calls only engineer/deviceUser. Afterwards the backend
 * state must contain the app name and a batteryLevel entry.
 */
package app.monitoring

import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class MonitoringServiceTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    /**
     * Keeps only monitoring requests and cuts off everything from " user=" onward. It then
     * replaces the device id and app name segments with ID and APP, so the list compares equal
     * whatever values were actually sent.
     */
    private fun monitoringCalls() = app.backend.requests().filter { it.contains("engineer/device") }
        .map { it.substringBefore(" user=").replace(Regex("device/[^/]+/appName/[^ ]+"), "device/ID/appName/APP") }

    @Test
    fun unknownDeviceIsRegisteredThenVersionChecksAndDeviceUserUpdatesFollow() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the next screen") { !app.shown(R.id.buttonLogin) }
        // every device has one; Robolectric's settings start without it
        android.provider.Settings.Secure.putString(app.activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val service = get<MonitoringService>(MonitoringService::class.java)
        // Earlier monitoring calls, such as any made during sign-in, are counted here and dropped
        // below, so only the two reports are compared.
        val before = monitoringCalls().size

        app.background("the first report") { service.sendMonitoringData() }
        app.background("the second report") { service.sendMonitoringData() }

        // Strips everything up to and including "/mobile-task-gsl/", leaving paths like
        // "engineer/deviceUser".
        val calls = monitoringCalls().drop(before).map { it.substringAfter("/mobile-task-gsl/") }
        assertEquals(
            listOf(
                "engineer/device/ID/appName/APP", "engineer/device", "engineer/deviceUser",
                "engineer/device/ID/appName/APP", "engineer/deviceUser"
            ), calls
        )
        val state = app.backend.stateJson()
        assertTrue(state, state.contains("FieldServiceApp3Android") && state.contains("batteryLevel"))
    }
}
