package com.evteren.featureOnboarding.ui

import android.view.View
import app.core.port.RefreshableStatus
import com.evteren.featureOnboarding.ui.views.OnboardingTabLayout
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.destination
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForNextStart()

    @Test
    fun pagerShowsFiveStepsAndTheButtonCompletesOnboarding() {
        app.launch()
        assertEquals(R.id.nav_onboarding, app.destination())
        val tabs = app.view<OnboardingTabLayout>(R.id.tabsOnboarding)!!
        // left arrow, 5 dots, right arrow
        assertEquals(7, tabs.childCount)
        assertEquals(View.INVISIBLE, tabs.leftArrow!!.visibility)

        app.view<View>(R.id.buttonOnboarding)!!.performClick()
        app.waitUntil("the login screen") { app.shown(R.id.buttonLogin) }
        app.waitUntil("onboarding stored as completed") { koin<RefreshableStatus>().observeReady().data == false }
    }
}
