/*
 * A ViewPager2 adapter that builds each page's fragment by calling its tab item's factory. It uses
 * the host's child fragment manager and view lifecycle, so it must be created after the host's
 * view exists.
 */
package app.ui.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragmentHost: Fragment, private val tabItems: List<TabItem>) :
    FragmentStateAdapter(fragmentHost.childFragmentManager, fragmentHost.viewLifecycleOwner.lifecycle) {
    override fun getItemCount(): Int = tabItems.size

    override fun createFragment(position: Int): Fragment = tabItems[position].fragmentInitializer()
}
