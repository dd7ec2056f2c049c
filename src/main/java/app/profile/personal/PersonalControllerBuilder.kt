/*
 * Adds the Epoxy models for the personal screen from the current state. A null personalInfo adds
 * nothing; otherwise one model is added.
 */
package app.profile.personal

import app.personal.items.PersonalItemViewModel
import com.airbnb.epoxy.EpoxyController
import com.evteren.profile.ui.personal.PersonalState

object PersonalControllerBuilder : (EpoxyController, PersonalState) -> Unit {
    override fun invoke(controller: EpoxyController, state: PersonalState) {
        state.personalInfo?.let { personalInfo ->
            val model = PersonalItemViewModel()
            // The model id comes from personalInfo.id, so Epoxy can match the model across
            // rebuilds.
            model.id(personalInfo.id)
            model.setPersonalData(personalInfo)
            controller.add(model)
        }
    }
}
