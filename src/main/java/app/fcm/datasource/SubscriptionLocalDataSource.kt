/*
 * Holds the SharedPreferences instance that FcmNotificationsRepository reads and writes directly.
 */
package app.fcm.datasource

import android.content.SharedPreferences

class SubscriptionLocalDataSource(
    val sharedPreferences: SharedPreferences
) {

}
