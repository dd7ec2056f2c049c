/*
 * Holds one part return option: an id, a name and a position.
 */
package com.evteren.commonDomain.entity.parts

data class PartReturnOption(
    val id: String,
    val name: String,
    val position: Int
)
