/*
 * A Synchronizable described by string parts, with optional raw bytes or a local file detail; both
 * default to null.
 */
package com.evteren.commonDomain.entity

interface MultipartSynchronizable : Synchronizable {
    companion object {
        const val SIGNATURE_ID = "id"
        const val TICKET_ID = "ticketId"
    }
    val parts:Map<String,String>
    val resource:ByteArray?
        get() = null
    val fileDetail:FileDetail?
        get() = null
}
