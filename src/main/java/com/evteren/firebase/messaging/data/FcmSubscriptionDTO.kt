/*
 * Moshi-serialised record that sends a device's FCM token with application and OS names.
 */
package com.evteren.firebase.messaging.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FcmSubscriptionDTO(val applicationName: String, val deviceId: String, val operatingSystem: String, val token: String)
