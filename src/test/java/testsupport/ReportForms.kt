package testsupport

import android.view.View
import android.view.ViewGroup
import app.fsm.transitions.AppointmentMachineRegistry
import app.fsm.transitions.MachineRegistry
import app.report2.WorkAndDriveTimeInfo
import app.reporting.dao.ReportingModule
import com.evteren.fieldserviceapp.R
import com.evteren.reporting.view.ReportView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.Robolectric

/**
 * Starts the app afresh, signs in as anna.berg, taps through the first-run welcome to the
 * appointments and waits until the sync has stored the report form of ticket 100101.
 */
fun AppHarness.signInAndSync() {
    // process-wide singletons of the app (report store, state machines) start empty, as in a new process
    for (name in listOf("database", "repository")) ReportingModule::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    AppointmentMachineRegistry.machines.clear()
    MachineRegistry.machines.clear()
    // androidx.startup remembers in a static that it already ran, so the providers would not start WorkManager again
    androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    launch()
    // the app's crash handler only shows its overlay: print what crashed, then hand on
    val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); crashHandler?.uncaughtException(t, e) }
    try {
        signInAndRefreshAppointments("anna.berg", "Anna#2025")
        waitUntil("the stored report form", 30_000) {
            backend.requests().any { it.contains("ticket/100101/reporting") } &&
                ReportingModule.getReportingRepository().isPersisted("100101")
        }
    } catch (e: AssertionError) {
        println("PROBE requests=" + backend.requests())
        println("PROBE texts=" + texts())
        throw e
    }
}

/** [signInAndSync], then loads the report form of [ticket] the way the reporting screen does. */
fun AppHarness.openReport(ticket: String): ReportView {
    signInAndSync()
    val view = ReportView(activity, Robolectric.buildAttributeSet().build())
    activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    view.loadReport(ticket, WorkAndDriveTimeInfo("2025-03-03T08:30:00Z", "2025-03-03T10:00:00Z", 1500), showLogo = true)
    idle()
    return view
}

/** [closeForFreshStart], with the signature modules' toggle off again as well. */
fun AppHarness.closeReporting() {
    try {
        closeForFreshStart()
    } finally {
        signature.di.SignatureModuleList.enabled = false
    }
}

/** Runs a suspending call of the app off the main thread while the main looper keeps idling. */
@Suppress("OPT_IN_USAGE")
fun <T> AppHarness.await(what: String, block: suspend () -> T): T {
    var result: Result<T>? = null
    GlobalScope.launch(Dispatchers.IO) { result = runCatching { block() } }
    waitUntil(what, 20_000) { result != null }
    return result!!.getOrThrow()
}
