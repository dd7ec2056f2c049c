/*
 * Holds one report session: the report, template, formula engine, renderer and visibility objects,
 * which are set from outside, plus the flags and the current item list. The template must be set
 * before refreshItems, and the formula engine before onReportLoaded or buildValuesJson; otherwise
 * the require functions throw a specific exception. refreshItems rebuilds items from the
 * template's containers, and notifyItemsChanged passes that list to the listener. Values go
 * through the repository: onReportLoaded stores the engine's values, and buildValuesJson reloads
 * them, drops the outputs of elements that are not rendered, and serializes the rest.
 */
package app.report2

import app.expression.ExpressionEvaluator
import app.report.container.ContainerDuplicator
import app.report.container.ContainerItemMapper
import app.report.container.ReportViewModel
import app.report.container.VisibleItemFilter
import app.report.indexing.DynamicIndexSynchronizer
import app.report.visibility.ContainerVisibility
import app.report.serial.ReportJson
import app.report.store.ReportRepository
import app.report2.error.FormulaEngineNotSetException
import app.report2.error.RendererNotSetException
import app.report2.error.ReportNotSetException
import app.report2.error.TemplateNotSetException
import app.element.item.BaseItem
import app.element.item.ElementItem
import app.element.item.GroupItem
import com.evteren.reporting.editor.entity.Report
import com.evteren.reporting.reader.entity.ValueWrapperDto
import com.evteren.reporting.serialization.Values
import kotlinx.serialization.json.jsonObject

class ReportSession(
    val expressionEvaluator: ExpressionEvaluator,
    val persister: ReportRepository
) {
    var report: Report? = null
    var template: ContainerDuplicator? = null
    var formulaEngine: ReportViewModel? = null
    var renderer: ContainerVisibility? = null
    var visibility: DynamicIndexSynchronizer? = null
    var enabled = true
    var showHidden = false
    var items: List<BaseItem> = emptyList()
    /**
     * notifyItemsChanged does nothing while this is null.
     */
    var onItemsChanged: ((List<BaseItem>) -> Unit)? = null
    val jsonFormatter = ReportJson()

    ////////////////////
    //  Item display
    ////////////////////
    fun refreshItems() {
        val template = requireTemplate()
        val rd = template.reportDataService
        // When enabled is false, no item is editable and errors are not shown, whatever
        // showHidden says.
        items = rd.allContainers.asSequence()
            .map(ContainerItemMapper(template, rd))
            .filter(VisibleItemFilter)
            .map {
                // Groups only get isEditable, because the error flag applies to elements only.
                when (it) {
                    is ElementItem -> it.copy(isEditable = enabled, showErrors = enabled && this.showHidden)
                    is GroupItem -> it.copy(isEditable = enabled)
                }
            }
            .toList()
    }

    fun isPersisted(reportId: String): Boolean =
        persister.hasReport(reportId)

    fun hasReport(reportId: String): Boolean = isPersisted(reportId)

    fun requireTemplate(): ContainerDuplicator =
        template ?: throw TemplateNotSetException

    fun requireReport(): Report =
        report ?: throw ReportNotSetException

    fun requireFormulaEngine(): ReportViewModel =
        formulaEngine ?: throw FormulaEngineNotSetException

    fun notifyItemsChanged() {
        onItemsChanged?.invoke(items)
    }

    /**
     * Stores the values as loaded, with the defaults and filled-in times, so they are sent even
     * when nothing is edited.
     */
    fun onReportLoaded(reportId: String?) {
        // Nothing is stored when reportId is null.
        reportId?.let { persister.replaceValues(it, requireFormulaEngine().valuesByPath, false) }
    }

    fun buildValuesJson(reportId: String?): String? {
        // With no reportId the map starts empty, so the function can only return null.
        val map = reportId?.let {
            persister.loadValues(it)
        }.orEmpty().toMutableMap()

        // The renderer is only required once at least one element exists, and each output path of
        // an element that is not rendered is removed from the map.
        requireFormulaEngine().getElements()
            .filterNot { (renderer ?: throw RendererNotSetException).getContainerData(it).rendered }
            .flatMap { it.outputs }
            .map { it.path }
            .forEach(map::remove)

        // Returns the JSON of the "values" field alone, or null when no value remains; for
        // example, stored values a and b, where b belongs to a hidden element, yield JSON
        // containing only a.
        return Values(
            map.mapValues { ValueWrapperDto(it.value.path, it.value.value, it.value.type, it.value.hash) }
        ).takeIf { it.values.isNotEmpty() }?.let { jsonFormatter.json.encodeToJsonElement(Values.serializer(), it).jsonObject["values"].toString() }
    }
}
