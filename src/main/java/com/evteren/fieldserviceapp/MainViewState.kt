/*
 * MainActivity's MvRx state: whether the parts module is enabled, loaded asynchronously.
 */
package com.evteren.fieldserviceapp

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class MainViewState(
        val isPartsModuleEnabled: Async<Boolean> = Uninitialized
) : MvRxState
