/*
 * Registers a device token for push notifications at most once per distinct token. It compares the
 * incoming token with the one stored in SharedPreferences and skips the network call when they
 * match. Otherwise it registers remotely and, only on success, stores the new token so a repeat
 * call short-circuits.
 */
package app.fcm.repository

import androidx.core.content.edit
import app.common.Result
import app.common.empty
import app.fcm.datasource.SubscriptionLocalDataSource
import app.fcm.datasource.SubscriptionRemoteDataSource
import com.evteren.commonDomain.error.ErrorRegistry

class FcmNotificationsRepository(
    val subscriptionRemoteDataSource: SubscriptionRemoteDataSource,
    val subscriptionLocalDataSource: SubscriptionLocalDataSource
) {

    suspend fun subscribe(deviceId: String, token: String): Result<Unit> {
        // Falls back to String.empty() when no token has been stored yet.
        val oldToken = subscriptionLocalDataSource.sharedPreferences.getString("FCMToken", String.empty())

        // An already registered token needs no new registration
        if (token == oldToken) return Result.Success(Unit)

        // Exceptions from the remote call become a Failure holding whatever handleErrorOrThrow
        // returns.
        val result = try {
            subscriptionRemoteDataSource.registerForNotifications(deviceId, token)
            Result.Success(Unit)
        } catch (exception: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(exception))
        }

        // Only a successful registration is saved. After a failure the stored token stays as it
        // was, so the same token is retried next time.
        if (result is Result.Success) {
            try {
                subscriptionLocalDataSource.sharedPreferences.edit {
                    putString("FCMToken", token)
                }
            } catch (exception: Exception) {
                // A storage error goes to handleErrorOrThrow, and its return value is ignored, so
                // the remote success is still returned.
                ErrorRegistry.handleErrorOrThrow(exception)
            }
        }

        return result
    }
}
