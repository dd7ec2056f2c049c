package com.evteren.menu.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.menu.item.MenuItemView
import com.evteren.fieldserviceapp.R
import testsupport.AppHarness

/** Steps of the More tab shared by the menu, settings and profile job tests. */
fun AppHarness.destination(): Int? =
    (activity.supportFragmentManager.findFragmentById(R.id.fragmentNavHost) as NavHostFragment)
        .navController.currentDestination?.id

fun AppHarness.loginAsAnna() {
    launch()
    login("anna.berg", "Anna#2025")
    waitUntil("the bottom navigation") { shown(R.id.viewBottomNavigation) && !shown(R.id.buttonLogin) }
}

/** Taps More on the bottom navigation, then the menu row with [label]. */
fun AppHarness.openFromMore(label: String) {
    view<View>(R.id.nav_more)!!.performClick()
    waitUntil("the More menu") { destination() == R.id.nav_more && texts().contains(label) }
    val text = findText(view(R.id.epoxyRecycler)!!, label)!!
    generateSequence(text as View) { it.parent as? View }.first { it is MenuItemView }.performClick()
    idle()
}

fun findText(view: View, text: String): TextView? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

/**
 * close(), then forgets the error handlers FieldServiceApp registered: they live in static state
 * that the next test's app start would register again in the shared Robolectric sandbox.
 */
fun AppHarness.closeAndForgetErrorHandlers() {
    try {
        close()
    } finally {
        val handlers = com.evteren.commonDomain.error.ErrorRegistry::class.java.getDeclaredField("errorHandlers")
        (handlers.apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The module toggles are objects too: marked off, the next app start loads their modules again.
        val toggles = listOf("b.a.c.a.modules.ModuleProvider", "app.di2.AppModuleList", "app.di3.AppModuleList",
            "app.di5.AppModules2", "app.auth.AppModuleProvider", "app.profile.di.ProfileModuleList", "app.di4.SyncModule",
            "app.settings.di.SettingsDiModuleProvider", "app.messaging.di.AppModuleList", "app.onboarding.di.OnboardingModuleList",
            "app.address.ModuleDefinition", "app.di.AppModuleProvider", "sync.ui.module.SyncModules", "signature.di.SignatureModuleList")
            .map { Class.forName(it).getDeclaredField("INSTANCE").get(null) as app.common.SyncToggle } +
            app.parts.di.AppModules.appModule
        toggles.forEach { it.enabled = false }
    }
}
