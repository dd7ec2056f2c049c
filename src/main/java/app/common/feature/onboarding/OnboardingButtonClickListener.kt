package app.common.feature.onboarding

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.onboarding.ConfirmCompletingOnboarding
import com.evteren.featureOnboarding.ui.OnboardingFragment
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.launch

/**
 * Completes the onboarding, then goes on: to the login when the onboarding is the start screen,
 * else back to the screen that opened it.
 */
class OnboardingButtonClickListener(private val fragment: OnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.viewModelScope.launch(block = ConfirmCompletingOnboarding(fragment.viewModel))
        if (fragment.isStartDestination) {
            fragment.findNavController().navigate(R.id.nav_login)
        } else {
            fragment.findNavController().popBackStack()
        }
    }
}
