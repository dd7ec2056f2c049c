/*
 * Adds one welcome item to an Epoxy controller, showing the view model's username and wiring
 * clicks to a callback bound to the fragment.
 */
package app.login.welcome

import app.login.welcome.item.WelcomeViewModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.fieldserviceapp.R
import com.evteren.login.ui.welcome.WelcomeFragment

class WelcomeModelBuilder(private val fragment: WelcomeFragment) : (EpoxyController) -> Unit {
  override fun invoke(controller: EpoxyController) {
    val model = WelcomeViewModel()
    // A fixed id of 1 works because each build adds just this model.
    model.id(1)

    model.message(R.string.text_welcome_ready_to_start)
    model.username(
        R.string.text_username_welcome_message,
        fragment.viewModel.username
    )
    // Clicks reach the fragment only through this callback.
    model.listener(WelcomeCallback(fragment))
    controller.add(model)
  }
}
