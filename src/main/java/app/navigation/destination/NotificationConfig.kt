/*
 * Holds the channel, texts, extras bundle and group name for one notification.
 */
package app.navigation.destination

import android.os.Bundle

class NotificationConfig(
    val channelId: String,
    val title: String?,
    val message: String?,
    val bundle: Bundle,
    val groupName: String
)
