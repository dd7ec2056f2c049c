/*
 * Supplies the ShippingViewModel for lifecycleAwareLazy, scoped to the fragment itself rather than
 * to a parent, and subscribes the fragment so that each state change calls postInvalidate through
 * StateInvalidator.
 */
package ui.shipping

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.evteren.featureParts.ui.shipping.ShippingState
import com.evteren.featureParts.ui.shipping.ShippingViewModel
import kotlin.reflect.KClass

class ShippingViewModelProvider(
    val fragment: Fragment,
    private val viewModelClass: KClass<ShippingViewModel>,
    private val nameClass: KClass<ShippingViewModel>
) : Function0<ShippingViewModel> {

    override fun invoke(): ShippingViewModel {
        val viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment)
        val name = nameClass.java.name
        // The final false matches the flag the parts provider passes when it creates a new model,
        // not when it looks one up.
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            ShippingState::class.java, viewModelContext, name, false
        )

        viewModel.subscribe(fragment, subscriber = StateInvalidator(this))
        return viewModel
    }

}
