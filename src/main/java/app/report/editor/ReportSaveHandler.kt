/*
 * Applies one field edit to the open report: updates the template element by container id,
 * rebuilds and notifies the item list, then persists every formula value by path.
 */
package app.report.editor

import app.common.util.asAppException
import com.evteren.reporting.view.ReportView

internal class ReportSaveHandler(private val reportView: ReportView) : (String, Any?) -> Unit {
        override fun invoke(containerId: String, value: Any?) {
            val orchestrator = reportView.reportOrchestrator

            try {
                // Items are refreshed after the template update, and values are persisted last, so
                // both see the new value.
                orchestrator.requireTemplate().updateElement(containerId, value)
                orchestrator.refreshItems()
                orchestrator.notifyItemsChanged()

                orchestrator.persister.replaceValues(orchestrator.requireReport().id, orchestrator.requireFormulaEngine().valuesByPath, false)
            } catch (e: Exception) {
                e.printStackTrace()
                e.asAppException()
            }
        }
    }
