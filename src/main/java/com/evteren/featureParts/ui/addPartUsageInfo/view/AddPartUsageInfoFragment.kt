/*
 * Screen where the user picks a usage info for a part. The part id from the navigation args goes
 * to the view model. State changes redraw the Epoxy list and toggle the button, and list clicks
 * come back as the selection. The binding exists only between onCreateView and onDestroyView, so
 * onViewCreated and invalidate depend on it being set.
 */
package com.evteren.featureParts.ui.addPartUsageInfo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import app.common.empty
import app.layout.bindings.ButtonRecyclerBinding
import app.talnovex.items.AddPartUsageInfoArgs
import app.talnovex.items.NavigateBackClickListener
import app.common.util.BaseFragment2
import app.ui.extensions.disableButton
import app.ui.extensions.enableButton
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoEpoxyController
import com.evteren.featureParts.ui.addPartUsageInfo.AddPartUsageInfoViewModel
import com.evteren.featureParts.ui.addPartUsageInfo.model.PartUsageInfoUi
import java.util.UUID

class AddPartUsageInfoFragment : BaseFragment2() {

    private var binding: ButtonRecyclerBinding? = null
    val viewModel: AddPartUsageInfoViewModel by fragmentViewModel()
    /**
     * Clicks only update state; the redraw then arrives through invalidate.
     */
    private val epoxyController = AddPartUsageInfoEpoxyController {
        viewModel.selectUsageInfo(it)
    }

    private val partArgs by navArgs<AddPartUsageInfoArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ButtonRecyclerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the view hierarchy is not held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * While usageInfos has no loaded value, the controller gets an empty list instead.
     */
    override fun invalidate() = withState(viewModel) { state ->
        epoxyController.setData(state.usageInfos() ?: listOf())

        // The button is only enabled once a usage info has been selected
        if (state.selectedUsageInfo != PartUsageInfoUi(
                displayText = String.empty,
                enumeration = String.empty
            )
        ) {
            // The comparison value must match the state's default. An item whose fields both equal
            // String.empty also counts as unselected.
            binding!!.button.enableButton()
        } else {
            binding!!.button.disableButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // UUID.fromString throws IllegalArgumentException if partId is not a valid UUID string.
        viewModel.init(UUID.fromString(partArgs.partId))

        binding!!.view.setController(epoxyController)
        binding!!.button.setOnClickListener(NavigateBackClickListener(this))
    }

    override fun initViews() {}
}
