/*
 * Shows the reasons a part was not received and lets the user pick one. On view creation the
 * fragment parses the part id from the navigation args and has the view model load that part. Each
 * reason tap goes through the Epoxy controller to the view model's selectReason. Each state change
 * then reaches invalidate, which redraws the reason list and enables the add button only once a
 * reason is chosen.
 */
package com.evteren.featureParts.ui.belsaZa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.navArgs
import app.parts.usecase.PartDetailUseCase
import app.layout.bindings.ButtonRecyclerPanelBinding
import app.belsaza.ui.AsyncStateUpdater
import app.belsaza.ui.BelsaZaArgs
import app.belsaza.ui.BelsaZaNavigateBackListener
import app.common.util.BaseFragment2
import app.ui.extensions.disableButton
import app.ui.extensions.enableButton
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.fieldserviceapp.R
import java.util.UUID

class BelsaZaFragment : BaseFragment2() {

    val viewModel: BelsaZaViewModel by fragmentViewModel(BelsaZaViewModel::class)
    private val epoxyController: NotReceivedEpoxyController = NotReceivedEpoxyController {
        viewModel.selectReason(it)
    }

    private val navArgs: BelsaZaArgs by navArgs()

    private var binding: ButtonRecyclerPanelBinding? = null

    /**
     * The returned view is inflated here, and the result of the super call is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_part_not_received, container, false).also {
            binding = ButtonRecyclerPanelBinding.bind(it)
        }
    }

    override fun onDestroyView() {
        // This must run before binding is nulled, because the recycler is reached through the
        // binding.
        releaseRecyclerView(binding!!.view)
        binding = null
        super.onDestroyView()
    }

    /**
     * The `!!` below means this has to run only while the fragment's view exists.
     */
    override fun invalidate() {
        withState(viewModel) { payload ->
            epoxyController.setData(payload.reasons)
            val button = view?.findViewById<Button>(R.id.buttonAddReason)!!
            // An empty selectedReason means no reason has been picked yet, so the button stays
            // disabled.
            if (payload.selectedReason.isNotEmpty()) {
                button.enableButton()
            } else button.disableButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This expects partId to be a valid UUID string, because UUID.fromString throws
        // IllegalArgumentException otherwise.
        val partId = UUID.fromString(navArgs.partId)
        viewModel.executeValue(viewModel.getPartUseCase, PartDetailUseCase.Params(partId), AsyncStateUpdater)
        // The binding comes from onCreateView, which runs before this method.
        binding!!.view.setController(epoxyController)
        binding!!.button.setOnClickListener(BelsaZaNavigateBackListener(this))
    }
}
