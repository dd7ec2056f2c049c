/*
 * Holds PersonalState for the personal information screen and keeps a user lookup use case; the
 * companion object lets the Koin-backed MvRx factory create instances of this class.
 */
package com.evteren.profile.ui.personal

import app.usecase.GetUserByResourceIdUseCase
import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class PersonalInformationViewModel(
    state: PersonalState,
    val getUserUseCase: GetUserByResourceIdUseCase
) : BaseMvRxViewModel<PersonalState>(state) {
    companion object : KoinMvRxViewModelFactory<PersonalInformationViewModel, PersonalState>(
        PersonalInformationViewModel::class
    )
}
