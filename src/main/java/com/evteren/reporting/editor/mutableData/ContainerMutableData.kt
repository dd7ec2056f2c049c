/*
 * Holds a container's display flags, current value and validation errors.
 */
package com.evteren.reporting.editor.mutableData

data class ContainerMutableData(
    val rendered: Boolean = true,
    val visible: Boolean = true,
    val value: Any? = null,
    val errors: List<String> = listOf(),
) {
    /**
     * Derived on each read: an empty errors list means valid.
     */
    val isValid: Boolean
        get() = errors.isEmpty()
}
