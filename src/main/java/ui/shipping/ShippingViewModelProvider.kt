package ui.shipping

import androidx.fragment.app.Fragment
import b.c.b.b0
import b.c.b.c
import b.c.b.j
import com.evteren.featureParts.ui.shipping.ShippingState
import com.evteren.featureParts.ui.shipping.ShippingViewModel
import kotlin.reflect.KClass

class ShippingViewModelProvider(
    val fragment: Fragment,
    private val viewModelClass: KClass<ShippingViewModel>,
    private val nameClass: KClass<ShippingViewModel>
) : Function0<ShippingViewModel> {

    /**
     * Looks the view model up in this fragment's own context, with no parent search, and passes
     * StateInvalidator(this) so state callbacks can reach the fragment.
     */
    override fun invoke(): ShippingViewModel {
        val viewModelContext = j(fragment.requireActivity(), n0.s.a.a(fragment), fragment)
        // The key comes from nameClass, not viewModelClass, so two providers with the same
        // nameClass share a key.
        val name = nameClass.java.name
        val viewModel = b0.a(
            b0.a, viewModelClass.java,
            ShippingState::class.java, viewModelContext, name, false, null, 48
        ) as ShippingViewModel

        c.r(viewModel, fragment, null, StateInvalidator(this), 2, null)
        return viewModel
    }

}
