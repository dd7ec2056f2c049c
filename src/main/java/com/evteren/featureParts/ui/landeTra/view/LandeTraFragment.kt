/*
 * Shows a sheet listing the return options for one part, with a button that stays disabled until
 * an option is picked. When the view is created, it loads the part by the id from the navigation
 * arguments into the view model state. Each state change then redraws the option list and enables
 * or disables the button. Tapping an option stores it in the state as the selected option, so the
 * screen redraws.
 */
package com.evteren.featureParts.ui.landeTra.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.common.empty
import app.parts.usecase.PartDetailUseCase
import app.layout.bindings.ButtonRecyclerSheetBinding
import app.landetra.options.SelectReturnOptionState
import app.landetra.options.ui.LandeTraFragmentArgs
import app.landetra.options.ui.LandeTraNavigateBackListener
import app.common.util.BaseFragment2
import app.ui.extensions.disableButton
import app.ui.extensions.enableButton
import app.ui.viewmodel.setState
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsEpoxyController
import com.evteren.featureParts.ui.landeTra.LandeTraOptionsViewModel
import com.evteren.featureParts.ui.landeTra.model.PartReturnOptionUi
import java.util.UUID

class LandeTraFragment : BaseFragment2() {

  /**
   * The lambda reads viewModel only when a row is tapped, so declaring it after this field is
   * fine.
   */
  private val epoxyController = LandeTraOptionsEpoxyController { selectedReturnOption ->
    viewModel.setState(SelectReturnOptionState(selectedReturnOption))
  }

  /**
   * Scoped to this fragment, so each return screen starts with no option selected.
   */
  val viewModel: LandeTraOptionsViewModel by fragmentViewModel()
  /**
   * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
   */
  private var binding: ButtonRecyclerSheetBinding? = null

  private val partArgs: LandeTraFragmentArgs by navArgs()

  override fun invalidate() {
    withState(viewModel) { state ->
      epoxyController.setData(state.returnOptions() ?: emptyList())
      binding!!.run {
        // An empty option means nothing has been selected yet
        when (state.selectedReturnOption) {
          // The match compares the whole data class by value, so only an option with an empty id,
          // empty text and position -1 counts as unselected.
          PartReturnOptionUi(String.empty(), String.empty(), -1) -> button.disableButton()
          else -> button.enableButton()
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // partId must be a valid UUID string, or UUID.fromString throws IllegalArgumentException.
    viewModel.executeValue(viewModel.partDetailUseCase, PartDetailUseCase.Params(UUID.fromString(partArgs.partId))) {
      copy(part = it)
    }
    // onCreateView has already set the binding by the time this runs, so the !! holds here.
    binding!!.run {
      this.view.setController(epoxyController)
      button.setOnClickListener(LandeTraNavigateBackListener(this@LandeTraFragment))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    return ButtonRecyclerSheetBinding.inflate(inflater, container, false).also {
      binding = it
    }.root
  }

  override fun onDestroyView() {
    // The binding is cleared before the base teardown so the fragment stops holding the destroyed
    // view hierarchy.
    binding = null
    super.onDestroyView()
  }
}
