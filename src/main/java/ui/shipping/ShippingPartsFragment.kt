/*
 * Shows shipping parts in an Epoxy recycler list. invalidate reads shippingParts from the parts
 * view model's state and hands them to the controller. The controller's three click handlers route
 * item, received and not-received taps back to this fragment's view models. Both view models are
 * created lazily through providers bound to the fragment's lifecycle. The binding exists only
 * between onCreateView and onDestroyView, and onViewCreated attaches the controller and item
 * spacing to the list.
 */
package ui.shipping

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.BaseFragment2
import app.prefs.PartItemDimens
import app.layout.bindings.RecyclerGridBinding
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import com.evteren.featureParts.ui.shipping.ShippingPartsEpoxyController
import com.evteren.featureParts.ui.shipping.ShippingViewModel
import com.evteren.fieldserviceapp.R

class ShippingPartsFragment : BaseFragment2() {

    companion object {
        private const val STATE_INDEX = 0
    }

    private var binding: RecyclerGridBinding? = null

    /**
     * PartsViewModelProvider first looks in ancestor fragments and otherwise creates the model in
     * the top-most parent, so this instance can be shared with other fragments.
     */
    val partsViewModel by lifecycleAwareLazy(this, PartsViewModelProvider(this, PartsViewModel::class, PartsViewModel::class))
    val shippingViewModel by lifecycleAwareLazy(this, ShippingViewModelProvider(this, ShippingViewModel::class, ShippingViewModel::class))
    /**
     * STATE_INDEX + 1 and + 2 give indices 1 and 2, so the three handlers select the part, report
     * it received and open the not-received screen, in that argument order.
     */
    private val shippingController = ShippingPartsEpoxyController(
        ShippingPartsClickHandler(STATE_INDEX, this),
        ShippingPartsClickHandler(STATE_INDEX + 1, this),
        ShippingPartsClickHandler(STATE_INDEX + 2, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_shipping, container, false)
        val recyclerView = root.findViewById<EpoxyRecyclerView>(R.id.recyclerShipping)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recyclerShipping)))
        binding = RecyclerGridBinding(root as ConstraintLayout, recyclerView)

        return root
    }

    override fun clearViewCache() {
    }

    override fun onDestroyView() {
        // Cleared while the binding is still set; nulling it afterwards drops the fragment's
        // references to the destroyed views.
        clearRecyclerView(binding!!.list)
        binding = null
        super.onDestroyView()
    }

    override fun invalidate() {
        // Reads the current parts state and hands the shipping parts to the controller
        withState(partsViewModel) { state: PartsViewState ->
            shippingController.setData(state.shippingParts)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.list.apply {
            setController(shippingController)
            // Spacing between items uses the divider height from PartItemDimens.
            addItemDecoration(EpoxyItemSpacingDecorator(PartItemDimens.getDividerHeight(context)))
        }
    }

}
