/*
 * Reducer that returns a copy of the state with selectedReason set to the given string and every
 * other field unchanged.
 */
package app.belsaza.ui

import com.evteren.featureParts.ui.belsaZa.BelsaZaState

class SetReasonStateUpdater(private val reason: String) :
        Function1<BelsaZaState, BelsaZaState> {
    override fun invoke(currentState: BelsaZaState): BelsaZaState {
        return currentState.copy(selectedReason = reason)
    }
}
