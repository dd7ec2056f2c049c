/*
 * Holds one usage-info choice: an integer id, display text and enumeration string.
 */
package com.evteren.commonDomain.entity.parts

data class PartUsageInfo(
    val id: Int,
    val displayText: String,
    val enumeration: String
)
