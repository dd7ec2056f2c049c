package com.evteren.fieldserviceapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testsupport.AppHarness
import java.io.File

/**
 * Starts the app as Android would (the Application, then MainActivity through its launcher
 * intent), with the stand-in backend running, and writes what the screen shows to
 * target/start/screen.txt and screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun newUserStartsOnOnboardingThenLogsIn() {
        assertTrue(RuntimeEnvironment.getApplication() is FieldServiceApp)
        val activity = app.launch()

        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(app.texts().joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A new user has not completed onboarding, so GetLaunchScreenUseCase starts there; its
        // button completes onboarding and goes on to the login screen.
        assertTrue(app.shown(R.id.buttonOnboarding))
        app.view<View>(R.id.buttonOnboarding)!!.performClick()
        app.idle()
        assertTrue(app.shown(R.id.buttonLogin))
    }
}
