/*
 * Shows the returned parts from the shared parts view model in an Epoxy list. The view model is
 * found through ViewModelLookup on an ancestor fragment. Each invalidate pushes the state's
 * returnedParts into the Epoxy controller, and tapping a part asks the view model to select it by
 * id. The binding exists only between onCreateView and onDestroyView.
 */
package app.returned.parts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.util.BaseFragment2
import app.layout.bindings.RecyclerListBinding
import app.prefs.PartItemDimens
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.featureParts.ui.PartsViewModel
import com.evteren.featureParts.ui.details.stateComponent.PartsViewState
import com.evteren.featureParts.ui.returned.ReturnedPartsEpoxyController
import com.evteren.fieldserviceapp.R

class ReturnedPartsFragment : BaseFragment2() {

    /**
     * Non-null only while the view exists; onViewCreated and onDestroyView dereference it with !!,
     * so they rely on onCreateView having run.
     */
    private var binding: RecyclerListBinding? = null

    // View model shared with a parent fragment
    private val viewModel: PartsViewModel by lifecycleAwareLazy(
        this,
        ViewModelLookup(
            this,
            PartsViewModel::class,
            PartsViewModel::class
        )
    )

    private val epoxyController = ReturnedPartsEpoxyController { part: Part ->
        viewModel.selectPart(part.id)
    }

    /**
     * No observers are registered here; updates arrive through invalidate instead.
     */
    override fun initObservers() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_returned, container, false)
        // A layout lacking the recycler fails here with its resource name rather than later with a
        // bare null.
        val recyclerReturned = view.findViewById<EpoxyRecyclerView>(R.id.recyclerReturned)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.recyclerReturned))
            )
        binding = RecyclerListBinding(view as ConstraintLayout, recyclerReturned)
        return view
    }

    override fun onDestroyView() {
        // The recycler is cleared before the binding is dropped, because once the binding is null
        // the recycler can no longer be reached.
        clearRecyclerView(binding!!.view)
        binding = null
        super.onDestroyView()
    }

    override fun invalidate() {
        withState(viewModel) { state: PartsViewState ->
            epoxyController.setData(state.returnedParts)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.view.run {
            setController(epoxyController)
            addItemDecoration(EpoxyItemSpacingDecorator(PartItemDimens.getDividerHeight(context)))
        }
    }
}
