package com.evteren.featureOnboarding.ui

import android.view.View
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import app.core.port.RefreshableStatus
import com.evteren.featureOnboarding.ui.views.OnboardingTabLayout
import com.evteren.fieldserviceapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    fun pagerArrowsAndDotsFollowTheStepsAndTheButtonCompletesOnboarding() {
        app.launch()
        assertEquals(R.id.nav_onboarding, app.destination())
        val tabs = app.view<OnboardingTabLayout>(R.id.tabsOnboarding)!!
        val pager = app.view<ViewPager2>(R.id.viewPagerOnboarding)!!
        // left arrow, 5 dots, right arrow
        assertEquals(7, tabs.childCount)
        assertEquals(View.INVISIBLE, tabs.leftArrow!!.visibility)
        repeat(4) { tabs.rightArrow!!.performClick(); app.idle() }
        assertEquals(4, pager.currentItem)
        assertTrue((tabs.getChildAt(5) as CheckBox).isChecked)
        assertFalse((tabs.getChildAt(1) as CheckBox).isChecked)
        assertEquals(View.INVISIBLE, tabs.rightArrow!!.visibility)
        assertEquals(View.VISIBLE, tabs.leftArrow!!.visibility)
        tabs.leftArrow!!.performClick(); app.idle()
        assertEquals(3, pager.currentItem)

        app.view<View>(R.id.buttonOnboarding)!!.performClick()
        app.waitUntil("the login screen") { app.shown(R.id.buttonLogin) }
        app.waitUntil("onboarding stored as completed") { koin<RefreshableStatus>().observeReady().data == false }
    }
}
