/*
 * Shows one part's details in a tab. The part id from the navigation arguments goes to
 * PartDetailsViewModel, and each new partDetailsViewConfiguration is drawn through a fresh
 * PartDetailsEpoxyController. Taps on list buttons go to private handlers that run
 * PartDetailsActions with this fragment. Navigation events from the view model go to the nav
 * controller. All subscriptions use viewLifecycleOwner, so they last only as long as the binding.
 */
package com.evteren.featureParts.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.mvrx.fragmentViewModel
import app.ui.tabs.TabbedFragment
import app.layout.bindings.TitleRecyclerBinding
import app.feature.parts.ui.detail.PartsButtonsLambdas
import app.partdetails.PartDetailsFragmentArgs
import app.partdetails.navigation.PartDetailsNavigator
import model.partdetails.PartDetailsItem
import unnamed.PartDetailsActions
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.flow.onEach
import java.util.UUID

class PartDetailsFragment : TabbedFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! dereferences depend on being
     * called inside that window.
     */
    private var binding: TitleRecyclerBinding? = null

    val viewModel: PartDetailsViewModel by fragmentViewModel()
    private val partDetailsArgs: PartDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_part_details, container, false).let {
            // The layout's root must be a ConstraintLayout for this cast to work; the recycler and
            // title bar are found by id.
            binding = TitleRecyclerBinding(it as ConstraintLayout, it.findViewById(R.id.recyclerPartDetails), it.findViewById(R.id.titleBar))
            it
        }
    }

    override fun onDestroyView() {
        binding!!.view.apply {
            clear()
        }
        binding = null
        super.onDestroyView()
    }

    /**
     * Empty because rendering is driven by the selectSubscribe in onViewCreated, not by state
     * invalidation.
     */
    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // UUID.fromString throws IllegalArgumentException for a malformed partId. Assigning the
        // property passes the id to the view model's partFlow through JobHoldingProperty.
        viewModel.partFlowArgument = UUID.fromString(partDetailsArgs.partId)

        viewModel.selectSubscribe(viewLifecycleOwner, PartDetailsViewState::partDetailsViewConfiguration){
            val lambdas = PartsButtonsLambdas(
                requireContext(),
                { receivePart(it) },
                { addUsageInformation(it) },
                { setPartNotReceived(it) },
                { editUsageInformation(it) },
                { viewTicket(it) },
                { returnPart(it) }
            )

            // A new controller is built for every emitted configuration and then attached to the
            // view, with its button lambdas bound to this fragment.
            val controller = PartDetailsEpoxyController(lambdas)

            controller.setData(it)

            binding!!.view.setController(controller)
        }

        // Navigation events are consumed once and forwarded to the nav controller
        viewModel.eventState.onEach {
            // Checking content before getContentIfNotHandled leaves events of other types
            // unconsumed. asLiveData collects only while observed, so the empty Observer is what
            // keeps this flow running for the view's lifetime.
            if(it.content is PartDetailsNavigator) {
                (it.getContentIfNotHandled() as PartDetailsNavigator?)?.navigate(findNavController())
            }
        }
            .asLiveData().observe(viewLifecycleOwner, Observer { })
    }

    override fun onTabReselected() {}

    /**
     * Each handler gives PartDetailsActions a different integer code plus this fragment, then
     * invokes it with the tapped part.
     */
    private fun receivePart(part: PartDetailsItem){
        PartDetailsActions(0, this).invoke(part)
    }

    private fun addUsageInformation(part: PartDetailsItem){
        PartDetailsActions(1, this).invoke(part)
    }

    private fun setPartNotReceived(part: PartDetailsItem){
        PartDetailsActions(5, this).invoke(part)
    }

    private fun editUsageInformation(part: PartDetailsItem){
        PartDetailsActions(3, this).invoke(part)
    }

    private fun viewTicket(part: PartDetailsItem){
        PartDetailsActions(4, this).invoke(part)
    }

    private fun returnPart(part: PartDetailsItem){
        PartDetailsActions(2, this).invoke(part)
    }

    companion object {
        const val initialIndex = 0
    }
}
