/*
 * Marks an item as syncable, giving its type and POST endpoint.
 */
package com.evteren.commonDomain.entity

interface Synchronizable {
    val type: SynchronizationType

    val postEndpoint: String
}
