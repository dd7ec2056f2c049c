package testsupport

import android.app.Activity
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

    val backend: StandInBackend = StandInBackend.start(Integer.getInteger("standin.port", 18089))
    private var controller: ActivityController<MainActivity>? = null

    val activity: MainActivity get() = controller!!.get()

    /** Starts MainActivity through the launcher intent, as the home screen would. */
    fun launch(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        return activity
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

    /** The visible texts of the activity's view tree, in order. */
    fun texts(activity: Activity = this.activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView) view.text?.toString()?.takeIf { it.isNotBlank() }?.let(texts::add)
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    override fun close() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        stopKoin()
    }
}
