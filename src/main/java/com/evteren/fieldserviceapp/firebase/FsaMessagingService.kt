package com.evteren.fieldserviceapp.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.core.port.Clock
import app.fcm.usecase.SubscribeUseCase
import org.koin.android.ext.android.inject

/**
 * Receives Firebase messages and token refreshes; a new token is registered for this device.
 */
class FsaMessagingService : FirebaseMessagingService()  {

    private val subscribeUseCase: SubscribeUseCase by inject()
    private val deviceInfo: Clock by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    override fun onNewToken(token: String) {
        subscribeUseCase(params = SubscribeUseCase.Param(deviceInfo.getAndroidId(), token))
    }
}
