/*
 * Optional view settings; every field is nullable, so any may be absent.
 */
package com.evteren.reporting.editor.entity

data class ViewConfiguration(
    val label: String?,
    val tooltip: String?,
    val renderCondition: String?,
    val visible: Boolean?,
)
