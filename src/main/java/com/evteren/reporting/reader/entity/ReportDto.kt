package com.evteren.reporting.reader.entity

import kotlinx.serialization.Serializable

/**
 * Top-level serializable DTO for a report.
 */
@Serializable
data class ReportDto(
    val values: Map<String, ValueWrapperDto>,
    val roots: List<GroupDto>,
    val branches: Map<String, List<GroupDto>>,
    val leafs: Map<String, List<ElementDto>>,
    val objectCreations: Map<String, ObjectCreationConfigurationDto>? = null,
    val viewConfigurations: Map<String, ViewConfigurationDto>? = null,
    val valuesForSelections: Map<String, List<ValueForSelectionDto>>? = null,
    val validations: Map<String, List<com.evteren.reporting.reader.entity.ValidationRuleDto>>? = null
)
