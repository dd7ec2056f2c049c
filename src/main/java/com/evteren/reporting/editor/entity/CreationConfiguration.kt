package com.evteren.reporting.editor.entity

/**
 * Defines if and how the object can be duplicated.
 * @param duplicatable Defines if the group can be duplicated
 * @param destination The destination for the duplicate
 * @param defaultValues A set of default values for the duplicate. The list may include dynamic placeholders.
 * @param index This index will be used to define the dynamic index placeholder values of the duplicate
 */
data class CreationConfiguration(
    val defaultValues: List<ValueWrapper>,
    val duplicatable: Boolean,
    var index: Int? = null,
    val destination: String? = null)
