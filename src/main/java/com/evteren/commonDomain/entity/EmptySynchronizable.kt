/*
 * Gives JsonSynchronizable types a default String.empty() payload and ignores the parser.
 */
package com.evteren.commonDomain.entity

import app.common.empty

interface EmptySynchronizable:JsonSynchronizable{
    override fun getPayload(parser: SyncPayloadParser) = String.empty()
}
