/*
 * Moshi adapter that turns a sign-off setting string into a SignOffConfig through
 * SignOffConfigEnumeration.valueOf, and writes it back as the enumeration's name.
 */
package com.evteren.commonRemote.moshi

import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.SignOffConfigEnumeration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object SignOffConfigAdapter {
    @FromJson
    fun fromJson(signOffConfig: String): SignOffConfig {
        // When the lookup throws IllegalArgumentException, the setting falls back to Enabled.
        return try {
            SignOffConfig.fromEnumeration(
                SignOffConfigEnumeration.valueOf(signOffConfig)
            )
        } catch (exception: IllegalArgumentException) {
            SignOffConfig.Enabled
        }
    }

    @ToJson
    fun toJson(signOffConfig: SignOffConfig): String {
        return signOffConfig.enumeration.name
    }
}
