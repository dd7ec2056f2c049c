/*
 * Declares how a report's stored view settings are read as a Query and how one container's setting
 * is written with upsert.
 */
package app.report

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Extending Transacter lets callers group several upserts in one transaction.
 */
interface ViewConfigurationDao : Transacter {

    fun observeByReportId(reportId: String): Query<ViewConfigurationDb>

    fun upsert(
        reportId: String,
        containerId: String,
        label: String?,
        tooltip: String?,
        renderCondition: String?,
        visible: Boolean?
    )
}
