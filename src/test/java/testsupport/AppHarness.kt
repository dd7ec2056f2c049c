package testsupport

import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import androidx.work.impl.WorkManagerImpl
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evteren.fieldserviceapp.MainActivity
import com.evteren.fieldserviceapp.R
import org.junit.Assert.fail
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.StandInBackend

/**
 * Runs the app as Android would, against a fresh stand-in backend on the port the build points
 * the app at (the standin.port system property).
 */
class AppHarness : AutoCloseable {

    val backend: StandInBackend = startBackend(Integer.getInteger("standin.port", 18089))
    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    /**
     * Creates the manifest's content providers, which Android creates at the app's start and
     * Robolectric does not (they start WorkManager and ProcessLifecycleOwner), then starts
     * MainActivity through the launcher intent, as the home screen would.
     */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
        // FileProvider is left out: Robolectric's provider info lacks its grantUriPermissions.
        for (provider in providers.orEmpty().filter { it.name != FileProvider::class.java.name }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
    }

    /** Sends the app to the background (pause, stop), runs [whileAway], then brings it back (start, resume). */
    fun leaveAndReturn(whileAway: () -> Unit = {}) {
        controller!!.pause().stop()
        idle()
        whileAway()
        controller!!.restart().resume()
        idle()
    }

    /** After the activity started another MainActivity and finished (the app's restart): tears it down and starts that one. */
    fun followRestart() {
        val next = shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity was started")
        controller!!.pause().stop().destroy()
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        idle()
    }

    /** Runs what the main looper holds, letting background work post its results. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until [condition] holds, while background threads finish. */
    fun waitUntil(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun <T : View> view(id: Int): T? = activity.findViewById(id)

    fun shown(id: Int): Boolean = activity.findViewById<View>(id)?.isShown == true

    /** From the start screen: completes onboarding when it shows, then signs in on the login screen. */
    fun login(user: String, password: String, tenant: String? = null) {
        // the start screen is chosen in the background: onboarding or the login screen
        waitUntil("the start screen") { shown(R.id.buttonOnboarding) || shown(R.id.buttonLogin) }
        if (shown(R.id.buttonOnboarding)) {
            view<View>(R.id.buttonOnboarding)!!.performClick()
        }
        waitUntil("the login screen") { shown(R.id.buttonLogin) }
        view<EditText>(R.id.editTextUsername)!!.setText(user)
        view<EditText>(R.id.editTextPassword)!!.setText(password)
        if (tenant != null) {
            waitUntil("the tenant field") { shown(R.id.editTextTenant) }
            view<EditText>(R.id.editTextTenant)!!.setText(tenant)
        }
        view<View>(R.id.buttonLogin)!!.performClick()
    }

    /** The visible texts of the activity's view tree (or of [root], a dialog's), in order. */
    fun texts(root: View = activity.window.decorView): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) view.text?.toString()?.takeIf { it.isNotBlank() }?.let(texts::add)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /** Clicks the shown view whose text is [text] (or its nearest clickable parent) in the activity or [root], as a tap would. */
    fun clickText(text: String, root: View = activity.window.decorView) {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (view is TextView && view.text?.toString() == text) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var target: View? = find(root) ?: throw AssertionError("no view shows \"$text\"")
        while (target != null && !target.isClickable) target = target.parent as? View
        target!!.performClick()
        idle()
    }

    /** The single number a query over the running app's main database gives, e.g. a COUNT(*). */
    fun dbLong(sql: String): Long {
        val driver = org.koin.java.KoinJavaComponent.get<com.squareup.sqldelight.db.SqlDriver>(
            com.squareup.sqldelight.db.SqlDriver::class.java)
        return driver.executeQuery(null, sql, 0).use { it.next(); it.getLong(0)!! }
    }

    /** Runs a suspending call of the app on a worker thread while the main looper keeps running (as on a device). */
    fun <T> background(what: String, timeoutMillis: Long = 20_000, block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { kotlinx.coroutines.runBlocking { block() } } }.apply { isDaemon = true }.start()
        waitUntil(what, timeoutMillis) { result != null }
        return result!!.getOrThrow()
    }

    private companion object {
        /** Builds that run at once share the port: waits (up to 3 minutes) until another run's test lets it go. */
        fun startBackend(port: Int): StandInBackend {
            val end = System.currentTimeMillis() + 180_000
            while (true) {
                try {
                    return StandInBackend.start(port)
                } catch (e: IllegalStateException) {
                    if (e.cause !is java.net.BindException || System.currentTimeMillis() > end) throw e
                    Thread.sleep(200)
                }
            }
        }
    }

    override fun close() {
        try {
            controller?.pause()?.stop()?.destroy()
            // Lets the coroutines that the destroy cancelled finish on the main looper (as they would
            // on a device), so none stays subscribed to the app's process-wide flows.
            idle()
            // Lets requests that the finished flow still sends reach this stand-in, not the next test's.
            var count = -1
            var changed = 0L
            waitUntil("the app's last requests") {
                val now = backend.requests().size
                if (now != count) { count = now; changed = System.currentTimeMillis() }
                System.currentTimeMillis() - changed > 500
            }
        } finally {
            backend.stop()
            stopKoin()
            // WorkManager keeps its instance in static fields, which outlive this test's app.
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            // androidx.startup keeps what it initialized (WorkManager) in a static too: the next start runs it again.
            androidx.startup.AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }
    }
}

/** The id of the navigation destination the app shows now (null before the nav host is set). */
fun AppHarness.destination(): Int? = activity.navigationFacilitator.navController?.currentDestination?.id

/** A class from the running app's Koin, as the app would get it. */
inline fun <reified T : Any> koin(): T = org.koin.java.KoinJavaComponent.get(T::class.java)

/** Lets [millis] of main-looper time pass (timers and coroutine delays on the main thread run). */
fun AppHarness.advance(millis: Long) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
}

/**
 * Drops the error handler that FieldServiceApp.onCreate registers (ErrorRegistry's static map
 * outlives the app in the shared Robolectric sandbox, so the next app start would register it
 * again and fail); the handlers ErrorRegistry registers itself stay.
 */
fun forgetAppErrorHandlers() {
    val field = com.evteren.commonDomain.error.ErrorRegistry::class.java.getDeclaredField("errorHandlers")
    (field.apply { isAccessible = true }.get(null) as MutableMap<*, *>).remove("JsonDataException")
}

/** close(), then [forgetAppErrorHandlers], so that another test can start the app in this JVM. */
fun AppHarness.closeForNextStart() {
    try {
        close()
    } finally {
        forgetAppErrorHandlers()
    }
}

/**
 * Turns every module toggle (the SyncToggle objects) off again, as a new process has them: their
 * flags outlive stopKoin in the shared sandbox, so the next app start would not load their modules.
 */
fun resetModuleToggles() {
    listOf(
        "b.a.c.a.modules.ModuleProvider", "app.di2.AppModuleList", "app.di3.AppModuleList", "app.di5.AppModules2",
        "app.auth.AppModuleProvider", "app.profile.di.ProfileModuleList", "app.di4.SyncModule",
        "app.settings.di.SettingsDiModuleProvider", "app.messaging.di.AppModuleList"
    ).forEach { (Class.forName(it).getField("INSTANCE").get(null) as app.common.SyncToggle).enabled = false }
    (Class.forName("app.parts.di.AppModules").getField("appModule").get(null) as app.common.SyncToggle).enabled = false
}

/** [closeForNextStart], then [resetModuleToggles]: another test in this JVM can start the app afresh. */
fun AppHarness.closeForFreshStart() {
    try {
        closeForNextStart()
    } finally {
        resetModuleToggles()
    }
}

/** Pulls the SwipeRefreshLayout [id] down, as a user's swipe would: its refresh listener runs. */
fun AppHarness.pullToRefresh(id: Int) {
    val layout = view<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(id)!!
    val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    layout.isRefreshing = true
    listener.onRefresh()
    idle()
}

/**
 * Signs in, lets the welcome screen pass on to the appointments' home screen, and pulls its list
 * to refresh (a full sync against the stand-in), as a new user does to get the appointments.
 */
fun AppHarness.signInAndRefreshAppointments(user: String, password: String) {
    login(user, password)
    val home = com.evteren.fieldserviceapp.R.id.swipeRefreshAppointments
    waitUntil("the next screen", 20_000) { !shown(com.evteren.fieldserviceapp.R.id.buttonLogin) && texts().size > 3 }
    if (!shown(home)) advance(5_000)
    waitUntil("the home screen") { shown(home) }
    pullToRefresh(home)
    waitUntil("the sync", 20_000) { backend.requests().any { it.contains("appointments/sync") } }
}

/**
 * Call before launch(): makes WorkManager run work here as on a device. Robolectric gives the app
 * no process name (WorkManager then takes this for a secondary process and runs nothing) and a
 * network without the validated capability (a CONNECTED constraint then never holds).
 */
fun AppHarness.runBackgroundWorkAsOnADevice() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    org.robolectric.shadows.ShadowApplication.setProcessName(app.applicationInfo.processName)
    val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        .forEach { shadowOf(capabilities).addCapability(it) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
