/*
 * Pager listener that pushes each newly selected page index into the fragment's view model state
 * through SetPositionReducer.
 */
package app.onboarding

import androidx.viewpager2.widget.ViewPager2
import app.ui.viewmodel.setState
import com.evteren.featureOnboarding.ui.OnboardingFragment

class OnboardingPageCallback(private val fragment: OnboardingFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.viewModel.setState(SetPositionReducer(position))
    }
}
