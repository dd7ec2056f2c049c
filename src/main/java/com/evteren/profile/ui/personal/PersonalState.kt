/*
 * MvRx state holding personal information, which stays null until a new state sets it.
 */
package com.evteren.profile.ui.personal

import com.airbnb.mvrx.MvRxState
import com.evteren.profile.entity.personal.PersonalInfoItem

data class PersonalState(
    val personalInfo: PersonalInfoItem? = null
) : MvRxState
