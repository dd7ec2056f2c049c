/*
 * A Synchronizable whose payload is a String built with a SyncPayloadParser.
 */
package com.evteren.commonDomain.entity

interface JsonSynchronizable : Synchronizable {
    fun getPayload(parser:SyncPayloadParser):String
}
