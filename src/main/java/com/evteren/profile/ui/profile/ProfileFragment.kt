/*
 * Shows the profile screen as a ViewPager2 with tabs, at present one for personal information.
 * Profile modules are registered in onCreate before the base class runs. onCreateView inflates the
 * layout and hands the pager, tab layout and tab list to setupTabs. On view teardown the pager
 * adapter is cleared through clearAdapterOnDetach before the base class's onDestroyView.
 */
package com.evteren.profile.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.core.domain.DomainConfig
import app.profile.di.ProfileModuleList
import app.profile.personal.PersonalInformationFragment
import app.ui.tabs.TabItem
import app.ui.tabs.TabbedFragment
import com.evteren.commonUi.custom.FSATabLayout
import com.evteren.fieldserviceapp.R

class ProfileFragment : TabbedFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate so that it is finished before any creation
        // work in the base class.
        ProfileModuleList.registerModules()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.profile_fragment_profile, container, false)

        val viewPager = view.findViewById<ViewPager2>(R.id.viewPagerProfile)
        val tabs = view.findViewById<FSATabLayout>(R.id.tabLayoutProfile)
        val tabItems = listOf(
            TabItem(this.getString(R.string.personal_fragment_title)) {
                PersonalInformationFragment()
            }
        )
        setupTabs(viewPager, tabs, tabItems)

        return view
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView while the view is still set; if there is no view, the
        // non-null assertion throws.
        clearAdapterOnDetach(view?.findViewById<ViewPager2>(R.id.viewPagerProfile)!!)
        super.onDestroyView()
    }

    override fun releaseViews() {
        // Only reads the value; the result is not used.
        DomainConfig.currentValue
    }
}
