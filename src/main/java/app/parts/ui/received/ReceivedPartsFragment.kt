/*
 * Shows the received parts in an Epoxy recycler, driven by a PartsViewModel shared with an
 * ancestor fragment. The view model is resolved lazily: each ancestor is asked in turn for an
 * existing instance, and only if none has one is a new instance created in the topmost ancestor.
 * In both cases the fragment subscribes so that every state change calls postInvalidate.
 * invalidate pushes the state's receivedParts into the controller, and the controller's callbacks
 * either select a part or navigate with its id. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.parts.ui.received

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.common.util.BaseFragment2
import app.layout.bindings.RecyclerBinding
import app.prefs.PartItemDimens
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import com.evteren.featureParts.ui.received.ReceivedPartsEpoxyController
import com.evteren.fieldserviceapp.R

class ReceivedPartsFragment : BaseFragment2() {

    private var binding: RecyclerBinding? = null

    // Takes the view model from the nearest parent fragment that holds one, else creates it in the topmost parent
    private val partsViewModelLazy: Lazy<PartsViewModel> = lifecycleAwareLazy(this) {
        val viewModelClass = PartsViewModel::class
        // Without any parent there is no fragment to share the view model with, so the lookup
        // fails at once.
        if (parentFragment == null) {
            throw IllegalArgumentException("There is no parent fragment for " + javaClass.simpleName + "!")
        }
        val key = viewModelClass.java.name
        var parent: Fragment? = parentFragment
        while (parent != null) {
            try {
                // With the last argument true, an ancestor that holds no instance makes this call
                // throw IllegalStateException, which is caught below to try the next ancestor up.
                val viewModel = MvRxViewModelProvider.get(
                    viewModelClass.java,
                    PartsViewState::class.java,
                    FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), parent),
                    key,
                    true
                )
                // Subscribing with this fragment as lifecycle owner ties the redraw callback to
                // its lifecycle.
                viewModel.subscribe(this) { postInvalidate() }
                return@lifecycleAwareLazy viewModel
            } catch (e: IllegalStateException) {
                parent = parent.parentFragment
            }
        }
        // Reached only when no ancestor holds an instance. For example, with this fragment inside
        // B inside A, the walk stops at A and the new view model is scoped to A. The check above
        // guarantees topParent is non-null here.
        var topParent: Fragment? = parentFragment
        while (topParent?.parentFragment != null) {
            topParent = topParent.parentFragment
        }
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            PartsViewState::class.java,
            FragmentViewModelContext(requireActivity(), _fragmentArgsProvider(), topParent!!),
            viewModelClass.java.name,
            false
        )
        viewModel.subscribe(this) { postInvalidate() }
        viewModel
    }

    /**
     * Created with the fragment, before any view exists. The callbacks read partsViewModelLazy and
     * the nav controller only when they are clicked, and both navigation targets get the part id
     * as a string under "partId".
     */
    private val epoxyController = ReceivedPartsEpoxyController(
        onItemClick = { partsViewModelLazy.value.selectPart(it.id) },
        onReturnOptionsButtonClicked = {
            val controller = NavHostFragment.findNavController(this)
            val partId = it.id.toString()
            val bundle = Bundle()
            bundle.putString("partId", partId)
            controller.navigate(R.id.goToLandeTraOptionsFragment, bundle)
        },
        onTalnoVexButtonClicked = {
            val controller = NavHostFragment.findNavController(this)
            val partId = it.id.toString()
            val bundle = Bundle()
            bundle.putString("partId", partId)
            controller.navigate(R.id.goToTalnoVexFragment, bundle)
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val view = inflater.inflate(R.layout.fragment_received, container, false)
        val recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.recyclerReceived)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerReceived)
            )
        val binding = RecyclerBinding(view as ConstraintLayout, recyclerView)

        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        // Throws if onCreateView never set the binding. The recycler is cleared before the
        // reference is dropped.
        val recyclerView = binding!!.view
        clearRecyclerView(recyclerView)

        this.binding = null

        super.onDestroyView()
    }

    override fun invalidate() {
        // Reads the current state synchronously. The first call also forces the lazy view model
        // lookup and its subscription.
        withState(partsViewModelLazy.value) {
            epoxyController.setData(it.receivedParts)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having set binding; after onDestroyView runs this would throw.
        val recyclerView = binding!!.view

        recyclerView.setController(epoxyController)

        val context = recyclerView.context
        val divider = PartItemDimens.getDividerHeight(context)
        // The divider height is in whole pixels and is used as spacing between items.
        recyclerView.addItemDecoration(EpoxyItemSpacingDecorator(divider))
    }

    /**
     * Left empty, since all view setup happens in onViewCreated.
     */
    override fun setupViews() {}
}
