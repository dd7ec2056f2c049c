/*
 * Wraps FcmMessagingApi: builds the registration DTO from device id and token, sends it and passes
 * the response to unwrapBody.
 */
package app.fcm.datasource

import app.fcm.api.FcmMessagingApi
import app.ui.unwrapBody
import com.evteren.firebase.messaging.data.FcmSubscriptionDTO

class SubscriptionRemoteDataSource(
    val fcmMessagingApi: FcmMessagingApi
) {

    suspend fun registerForNotifications(deviceId: String, token: String) {
        val dto = FcmSubscriptionDTO(
            "FSA",
            deviceId,
            "Android",
            token
        )
        val response = fcmMessagingApi.registerDevice(dto)
        // The unwrapped body is discarded, so this call matters only for whatever unwrapBody does
        // with the response.
        response.unwrapBody()
    }
}
