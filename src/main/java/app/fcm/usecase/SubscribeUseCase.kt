/*
 * Use case that forwards the device id and FCM token in Param to
 * FcmNotificationsRepository.subscribe and returns its Result unchanged.
 */
package app.fcm.usecase

import app.common.Result
import app.fcm.repository.FcmNotificationsRepository
import app.usecase.UseCase

class SubscribeUseCase(
    private val fcmNotificationsRepository: FcmNotificationsRepository
) : UseCase<Unit, SubscribeUseCase.Param>() {
    override suspend fun run(param: Param): Result<Unit> {
        return fcmNotificationsRepository.subscribe(param.deviceId, param.fcmToken)
    }

    data class Param(val deviceId: String, val fcmToken: String)
}
