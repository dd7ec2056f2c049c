/*
 * Shows a paged onboarding flow: a ViewPager2 whose adapter comes from an Epoxy controller built
 * on the view model, a tab layout with dots and two arrows, and one action button. Arrow clicks
 * change the state through setState with increasePosition or decreasePosition, and invalidate then
 * pushes the new state into the pager position, the dots, the arrow visibility and the button text
 * before it rebuilds the models. Page swipes are reported through an OnboardingPageCallback, and
 * button clicks through an OnboardingButtonClickListener. Both are handed this fragment.
 * invalidate looks views up with requireView, so it needs the view created in onCreateView.
 */
package com.evteren.featureOnboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.common.feature.onboarding.OnboardingButtonClickListener
import app.onboarding.OnboardingPageCallback
import app.onboarding.OnboardingStepsBuilder
import app.onboarding.di.OnboardingModuleList
import app.onboarding.view.SeparatorDecoration
import app.ui.createEpoxyController
import app.common.util.BaseFragment2
import app.ui.extensions.setVisibleOrInvisible
import app.ui.viewmodel.setState
import app.common.util.lazyAutoClearedValue
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.featureOnboarding.ui.views.OnboardingTabLayout
import com.evteren.fieldserviceapp.R

class OnboardingFragment : BaseFragment2() {

    val viewModel: OnboardingViewModel by fragmentViewModel()
    /**
     * Set in onViewCreated. It is true when nothing but NavGraph entries, or nothing at all, lies
     * below the current back stack entry.
     */
    var isStartDestination = true

    /**
     * Built on first use from this fragment, the view model and OnboardingStepsBuilder.
     */
    private val controller by lazyAutoClearedValue {
        createEpoxyController(
            this,
            viewModel,
            OnboardingStepsBuilder
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The onboarding definitions are loaded before the view model is first resolved.
        OnboardingModuleList.enable()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by the base class is ignored, and the inflated onboarding layout is
        // used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.onboarding_fragment_onboarding, container, false)
    }

    override fun invalidate() = withState(viewModel) {
        requireView().findViewById<ViewPager2>(R.id.viewPagerOnboarding)
            .setCurrentItem(it.selectedPagePosition)
        val tabLayout = requireView().findViewById<OnboardingTabLayout>(R.id.tabsOnboarding)

        val currentStep = it.currentStep

        // currentStep is items[selectedPagePosition], so with the default steps the left arrow is
        // hidden at position 0 and the right arrow at position 4.
        tabLayout.leftArrow?.setVisibleOrInvisible(currentStep.isLeftArrowVisible)

        tabLayout.rightArrow?.setVisibleOrInvisible(currentStep.isRightArrowVisible)

        tabLayout.selectDot(it.selectedPagePosition)
        requireView().findViewById<AppCompatButton>(R.id.buttonOnboarding).apply {
            // If the fragment has no context, the button text is set to null.
            text = this@OnboardingFragment.context?.getText(currentStep.onboardingText)
        }
        // The models are rebuilt on every state change so that the pager pages follow the current
        // state.
        controller.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()
        // Start destination when no non-graph entry lies below the current one
        isStartDestination = navController.backStack
            .descendingIterator()
            .apply { if (hasNext()) next() }
            .asSequence()
            .firstOrNull {
                it.destination !is NavGraph
            } == null

        requireView().findViewById<ViewPager2>(R.id.viewPagerOnboarding).apply {
            adapter = controller.adapter
            registerOnPageChangeCallback(OnboardingPageCallback(this@OnboardingFragment))
            addItemDecoration(
                SeparatorDecoration()
            )
        }

        requireView().findViewById<OnboardingTabLayout>(R.id.tabsOnboarding).apply {
            onRightArrowClick = {
                viewModel.setState {
                    // The state clamps the index, so a click at the last page leaves the position
                    // unchanged.
                    increasePosition()
                }
            }

            onLeftArrowClick = {
                viewModel.setState {
                    decreasePosition()
                }
            }

            // The dot count is read once, when the view is created, from the current items, which
            // is 5 with the default list.
            dotsCount = withState(viewModel) { state -> state.items.size }
        }

        requireView().findViewById<AppCompatButton>(R.id.buttonOnboarding).apply {
            setOnClickListener(OnboardingButtonClickListener(this@OnboardingFragment))
        }
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
