/*
 * Declares conversion of a typed payload into a String.
 */
package com.evteren.commonDomain.entity

import java.lang.reflect.Type

interface SyncPayloadParser {

    fun <T> parse(type: Type, payload: T): String
}
