package com.evteren.menu.ui

import com.evteren.fieldserviceapp.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import testsupport.AppHarness
import testsupport.destination

/** Steps of the More tab shared by the menu, settings, profile and scanner job tests. */
fun AppHarness.loginAsAnna() {
    launch()
    login("anna.berg", "Anna#2025")
    waitUntil("the next screen") { !shown(R.id.buttonLogin) }
}

/** Selects More on the bottom navigation, then taps the menu row with [label]. */
fun AppHarness.openFromMore(label: String) {
    view<BottomNavigationView>(R.id.viewBottomNavigation)!!.selectedItemId = app.navigation2.BottomNavItem.MORE.index
    waitUntil("the More menu") { destination() == R.id.nav_more && texts().contains(label) }
    clickText(label)
    idle()
}
