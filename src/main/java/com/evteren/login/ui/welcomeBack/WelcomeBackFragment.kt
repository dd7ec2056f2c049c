/*
 * Shows the welcome-back screen for a returning user, reusing the first-run welcome layout and its
 * recycler. A fragment-scoped WelcomeBackViewModel supplies the state, and createEpoxyController
 * joins it with WelcomeBackModelBuilder so invalidate can rebuild the list. As with the first-run
 * screen, a tap on the root view or a timer sends the user to the appointments deep link.
 */
package com.evteren.login.ui.welcomeBack

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import app.common.util.BaseFragment2
import app.common.util.lazyAutoClearedValue
import com.evteren.fieldserviceapp.R
import app.ui.createEpoxyController
import app.login.welcomeback.WelcomeBackModelBuilder
import com.airbnb.epoxy.EpoxyRecyclerView

class WelcomeBackFragment : BaseFragment2() {

  /**
   * MvRx creates this with the companion factory of WelcomeBackViewModel and scopes it to this
   * fragment.
   */
  private val viewModel: WelcomeBackViewModel by fragmentViewModel()

  private val epoxyController by lazyAutoClearedValue {
    createEpoxyController(this, viewModel, WelcomeBackModelBuilder(this))
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Move on to the home screen automatically after five seconds
    runDelayed(5000L) { navigateToHomeScreen() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Same layout and recycler id as the first-run screen, but with different models.
    return inflater.inflate(R.layout.fragment_welcome, container, false)
      .apply {
        findViewById<EpoxyRecyclerView>(R.id.recyclerWelcomeMessage).setController(epoxyController)
        setOnClickListener { navigateToHomeScreen() }
      }
  }

  /**
   * Resolves only if the navigation graph declares a deep link for this URI.
   */
  fun navigateToHomeScreen() = findNavController().navigate(Uri.parse("fieldcode://appointments"))

  override fun invalidate() {
    epoxyController.requestModelBuild()
  }

  override val isLoadingEnabled = false

  override fun setUpViews() {}
}
