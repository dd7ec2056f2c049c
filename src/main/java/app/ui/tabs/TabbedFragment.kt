/*
 * A base fragment that links a ViewPager2 to a TabLayout. setupTabs builds the pager adapter from
 * the tab items, attaches a mediator that titles each tab from its item, and adds reselect and
 * page-change listeners. The adapter, mediator and items are held through AutoClearedValue
 * delegates. Subclasses call setupTabs once their views exist and may override onTabReselected.
 */
package app.ui.tabs

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evteren.commonUi.util.AutoClearedValue
import com.evteren.fieldserviceapp.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.common.util.BaseFragment2
import app.ui.extensions.hideKeyboard

abstract class TabbedFragment : BaseFragment2() {

    private var adapter by AutoClearedValue<TabPagerAdapter>()
    private var tabLayoutMediator by AutoClearedValue<TabLayoutMediator>()

    private var tabLayoutItems by AutoClearedValue<List<TabItem>>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When the pager leaves the window, its adapter is set to null. A pager that is attached again
     * has no pages until an adapter is set.
     */
    fun clearAdapterOnDetach(view: ViewPager2) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                view.adapter = null
            }
        })
    }

    fun setupTabs(viewPager: ViewPager2, tabLayout: TabLayout, tabs: List<TabItem>) {
        tabLayoutItems = tabs
        val colorTabText = ContextCompat.getColorStateList(requireContext(), R.color.tab_states)

        // Passing this fragment ties the adapter to its child fragment manager and view lifecycle.
        adapter = TabPagerAdapter(this, tabLayoutItems)


        viewPager.adapter = adapter
        tabLayout.setTabTextColors(colorTabText)

        // The true argument asks the mediator to rebuild the tabs when the adapter's data changes.
        tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager, true
        ) { tab, position ->
            tab.text = tabs[position].title
        }.apply {
            attach()
            // This must come after attach() so the tabs exist. It moves the indicator to the page
            // the pager is already on.
            tabLayout.setScrollPosition(viewPager.currentItem, 0f, true, true)
        }

        // Listeners are added on every setupTabs call, so calling it twice on the same views fires
        // each callback twice.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            // Only tapping the already selected tab reaches the subclass hook.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                this@TabbedFragment.onTabReselected()
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Hides the keyboard on every page change, including swipes.
                viewPager.hideKeyboard()
            }
        })
    }

    open fun onTabReselected() {}
}
