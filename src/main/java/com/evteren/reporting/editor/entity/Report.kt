/*
 * Holds one report as read-only maps keyed by string: values, container lists, creation and view
 * configurations, validation rules and selectable values.
 */
package com.evteren.reporting.editor.entity

const val ROOT = "root"


data class Report (
    val id: String = "134",
    val values: Map<String, ValueWrapper>,
    val data: Map<String, List<BaseContainer>>,
    val creationConfs: Map<String, CreationConfiguration>,
    val viewConfs: Map<String, ViewConfiguration>,
    val validations: Map<String, List<ValidationRule>>,
    val valuesForSelections: Map<String, List<ValueForSelection>>
)
