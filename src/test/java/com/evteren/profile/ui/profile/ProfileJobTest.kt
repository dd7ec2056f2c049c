/*
 * Checks that the Profile screen, opened from More after logging in as anna.berg, shows the user's
 * e-mail, first and last name, phone and city; values are matched with contains rather than
 * equality.
 */
package com.evteren.profile.ui.profile

import com.evteren.menu.ui.loginAsAnna
import com.evteren.menu.ui.openFromMore
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness

@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun profileShowsThePersonalInformationOfTheLoggedInUser() {
        app.loginAsAnna()
        app.openFromMore("Profile")
        try {
            app.waitUntil("the personal information") { app.texts().any { it.contains("anna.berg@field.example") } }
            val shown = app.texts()
            assertTrue(shown.any { it.contains("Anna") } && shown.any { it.contains("Berg") })
            assertTrue(shown.any { it.contains("+49 30 1234561") })
            assertTrue(shown.any { it.contains("Berlin") })
        } finally {
            // Printed in finally, so the texts on screen reach the test output whether the checks
            // pass or fail.
            println("PROBE profile texts=" + app.texts())
        }
    }
}
