/*
 * Reports a part as received by calling the use case with the part and the current time, while the
 * companion lets MvRx build this view model through Koin.
 */
package com.evteren.featureParts.ui.shipping

import app.usecase.SendPartReceivedUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseStateViewModel
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import java.time.OffsetDateTime

class ShippingViewModel(
    shippingState: ShippingState,
    private val sendPartReceivedUseCase: SendPartReceivedUseCase
) : BaseStateViewModel<ShippingState>(shippingState) {

    /**
     * No state changes here, and the use case's result is not read.
     */
    fun sendPartReceived(part: Part) {
        sendPartReceivedUseCase(
            params = SendPartReceivedUseCase.Params(
                part,
                OffsetDateTime.now()
            )
        )
    }

    companion object : KoinMvRxViewModelFactory<ShippingViewModel, ShippingState>(ShippingViewModel::class)
}
