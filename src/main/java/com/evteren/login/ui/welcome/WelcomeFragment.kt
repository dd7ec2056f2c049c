/*
 * Shows the first-run welcome screen. The layout's Epoxy list is filled by a controller wrapping
 * WelcomeModelBuilder, and invalidate asks it to rebuild. Once the view exists, the first-run
 * changelog use case is fetched from Koin and executed. The screen then leaves for the
 * appointments deep link either on a tap or when a timer fires.
 */
package com.evteren.login.ui.welcome

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.util.BaseFragment2
import com.evteren.commonUi.MvRxEpoxyController
import app.common.util.lazyAutoClearedValue
import com.evteren.fieldserviceapp.R
import app.login.welcome.WelcomeModelBuilder
import app.domain.usecase.FirstRunChangelogSource
import org.koin.android.ext.android.getKoin
import com.airbnb.epoxy.EpoxyRecyclerView

class WelcomeFragment : BaseFragment2() {

  val viewModel by navArgs<WelcomeFragmentArgs>()

  /**
   * Built lazily on first access, which happens in onCreateView when the recycler is bound to it.
   */
  private val epoxyController by lazyAutoClearedValue {
    MvRxEpoxyController(
      WelcomeModelBuilder(this)
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The first run ends once its welcome shows: later logins pick the changelog or welcome back.
    getKoin().get<FirstRunChangelogSource>().execute()
    // Move on to the home screen automatically after five seconds
    runDelayed(5000L) { navigateToHomeScreen() }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Passing false for attachToRoot returns the inflated root rather than container, so the click
    // listener below is set on the whole screen.
    return inflater.inflate(R.layout.fragment_welcome, container, false)
      .apply {
        findViewById<EpoxyRecyclerView>(R.id.recyclerWelcomeMessage).setController(epoxyController)
        setOnClickListener { navigateToHomeScreen() }
      }
  }

  /**
   * The navigation graph must declare a deep link matching this URI, or navigate throws
   * IllegalArgumentException.
   */
  fun navigateToHomeScreen() = findNavController().navigate(Uri.parse("fieldcode://appointments"))

  override fun invalidate() {
    epoxyController.requestModelBuild()
  }

  override val isLoadingEnabled = false

  override fun setUpViews() {}
}
