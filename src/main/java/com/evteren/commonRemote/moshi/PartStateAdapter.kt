/*
 * Moshi adapter that maps a part-state string through PartStateEnumeration.getValue to a
 * PartState, and writes it back as the enumeration's name.
 */
package com.evteren.commonRemote.moshi

import app.core.entity.AppLogger as Logger
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.entity.task.PartStateEnumeration
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object PartStateAdapter {

    @FromJson
    fun fromJson(string: String): PartState {
        // An IllegalArgumentException from getValue is logged and turned into Unknown, so the
        // surrounding parse goes on instead of failing.
        return try {
            PartState.fromEnumeration(
                PartStateEnumeration.getValue(string)
            )
        } catch (exception: IllegalArgumentException) {
            Logger.info("Received Wrong Part Status $exception")
            PartState.Unknown
        }
    }

    @ToJson
    fun toJson(partState: PartState): String {
        return partState.enumeration.name
    }
}
