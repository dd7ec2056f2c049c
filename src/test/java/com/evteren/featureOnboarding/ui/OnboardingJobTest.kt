/*
 * Launches the app into onboarding and walks its five-step pager with the tab layout's arrows,
 * checking the dots, the arrow visibility and the button text at the last step and one step back.
 * It then presses the button and expects the login screen, with the ready status turned false.
 */
package com.evteren.featureOnboarding.ui

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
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
        // The arrows move the pager, the dots, the arrows and the button text together.
        val pager = app.view<ViewPager2>(R.id.viewPagerOnboarding)!!
        // Children 1 to 5 are the dot CheckBoxes; subtracting 1 gives the page index, so on the
        // last page the result is listOf(4).
        fun checkedDots() = (1..5).filter { (tabs.getChildAt(it) as CheckBox).isChecked }.map { it - 1 }
        // Five clicks from page 0 are one more than needed; the wait still expects the pager to
        // end on page 4.
        repeat(5) { tabs.rightArrow!!.performClick(); app.idle() }
        app.waitUntil("the last step") { pager.currentItem == 4 && checkedDots() == listOf(4) }
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(tabs.leftArrow!!.visibility, tabs.rightArrow!!.visibility))
        assertEquals(app.activity.getString(R.string.get_started_button), app.view<Button>(R.id.buttonOnboarding)!!.text.toString())
        tabs.leftArrow!!.performClick()
        app.waitUntil("a step back") { pager.currentItem == 3 && checkedDots() == listOf(3) }
        assertEquals(app.activity.getString(R.string.skip_button), app.view<Button>(R.id.buttonOnboarding)!!.text.toString())

        app.view<View>(R.id.buttonOnboarding)!!.performClick()
        app.waitUntil("the login screen") { app.shown(R.id.buttonLogin) }
        // The ready status turning false is how the test sees that onboarding was stored as
        // completed.
        app.waitUntil("onboarding stored as completed") { koin<RefreshableStatus>().observeReady().data == false }
    }
}
