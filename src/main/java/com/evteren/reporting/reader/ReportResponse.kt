/*
 * Serializable reply carrying a status, a message and maybe a report.
 */
package com.evteren.reporting.reader

import com.evteren.reporting.reader.entity.ReportDto
import kotlinx.serialization.Serializable

@Serializable
data class ReportResponse(
    val responseStatus: String,
    val message: String,
    val data: ReportDto? = null,
)
