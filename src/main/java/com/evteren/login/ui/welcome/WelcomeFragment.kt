package com.evteren.login.ui.welcome

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.util.BaseFragment2
import com.evteren.commonUi.EpoxyModelsBuilder
import com.evteren.commonUi.MvRxEpoxyController
import com.evteren.commonUi.lazyAutoClearedValue
import com.evteren.fieldserviceapp.R
import kotlinx.android.synthetic.main.fragment_welcome.view.recyclerWelcomeMessage

class WelcomeFragment : BaseFragment2() {

  private val viewModel by navArgs<WelcomeFragmentArgs>()

  private val epoxyController by lazyAutoClearedValue {
    MvRxEpoxyController(
      EpoxyModelsBuilder(this, WelcomeModelBuilder(this))
    )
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
    // attachToRoot is false because the fragment adds the returned view to the container itself.
    return inflater.inflate(R.layout.fragment_welcome, container, false)
      .apply {
        recyclerWelcomeMessage.setController(epoxyController)
        // A tap anywhere on the screen skips the wait and goes to the same destination as the
        // timer.
        setOnClickListener { navigateToHomeScreen() }
      }
  }

  private fun navigateToHomeScreen() = findNavController().navigate(Uri.parse("fieldcode://appointments"))

  override fun invalidate() {
    // Rebuilds the message models each time state changes.
    epoxyController.requestModelBuild()
  }

  override val isLoadingEnabled = false

  override fun setUpViews() {}
}
