/*
 * Writes the loaded personal info into the state. async() yields null unless the Async carries a
 * value.
 */
package app.profile.personal

import com.airbnb.mvrx.Async
import com.evteren.profile.entity.personal.PersonalInfoItem
import com.evteren.profile.ui.personal.PersonalState

object PersonalInfoReducer : (PersonalState, Async<PersonalInfoItem?>) -> PersonalState {
    override fun invoke(state: PersonalState, async: Async<PersonalInfoItem?>): PersonalState {
        return state.copy(personalInfo = async())
    }
}
