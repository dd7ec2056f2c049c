/*
 * Builds the welcome-back item from the view state, adding it only when the state provides a name.
 */
package app.login.welcomeback

import app.login.welcome.item.WelcomeViewModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.fieldserviceapp.R
import com.evteren.login.ui.welcomeBack.WelcomeBackFragment
import com.evteren.login.ui.welcomeBack.WelcomeBackViewState

internal class WelcomeBackModelBuilder(
    private val fragment: WelcomeBackFragment
) : (EpoxyController, WelcomeBackViewState) -> Unit {
  override fun invoke(controller: EpoxyController, state: WelcomeBackViewState) {
    // The name comes from the state passed in, not from the fragment.
    val username = state.name()

    // With a null name nothing is added, so the list stays empty.
    if (username != null) {
      val model = WelcomeViewModel()
      // Uses the same fixed id as the welcome item, which is valid because just one model is added
      // here.
      model.id(1)

      model.message(R.string.text_welcome_back)
      model.username(R.string.text_username_welcome_back_message, username)
      // Clicks are routed to the fragment through WelcomeBackCallback.
      model.listener(WelcomeBackCallback(fragment))
      controller.add(model)
    }
  }
}
