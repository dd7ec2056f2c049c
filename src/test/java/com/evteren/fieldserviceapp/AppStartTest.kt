package com.evteren.fieldserviceapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (the Application, then MainActivity through its launcher
 * intent) and writes what the screen shows to target/start/screen.txt and screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun newUserStartsOnOnboardingThenLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FieldServiceApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        val out = File("target/start").apply { mkdirs() }
        File(out, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // A new user has not completed onboarding, so GetLaunchScreenUseCase starts there; its
        // button completes onboarding and goes on to the login screen.
        val onboardingButton = activity.findViewById<View>(R.id.buttonOnboarding)!!
        assertTrue(onboardingButton.isShown)
        onboardingButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.buttonLogin)!!.isShown)
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            view.text?.toString()?.takeIf { it.isNotBlank() }?.let(texts::add)
            view.hint?.toString()?.takeIf { it.isNotBlank() && view.text.isNullOrEmpty() }?.let(texts::add)
        }
        if (view is ViewGroup) {
            for (index in 0 until view.childCount) collectTexts(view.getChildAt(index), texts)
        }
    }
}
