/*
 * Stores reports in the DAO tables reachable from DaoContext and rebuilds them from those tables.
 * Saving writes one report row, then elements, groups, values, validation rules, default values,
 * creation, view and selection configurations, each tagged with the report id and, where it
 * applies, a containerId. Loading reads the same tables and reassembles them into a Report whose
 * per-container maps are keyed by containerId. The report row marks existence: hasReport and
 * loadReport check it first, and saveReport writes nothing when it exists unless overwrite is set.
 * replaceValues rewrites only the values, leaving the structure tables alone.
 */
package app.report.store

import app.report.binding.ElementBinding
import app.report.container.ReportViewModel
import app.reporting.dao.DaoContext
import app.common.empty
import com.evteren.reporting.editor.entity.CreationConfiguration
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.Report
import com.evteren.reporting.editor.entity.ValidationRule
import com.evteren.reporting.editor.entity.ValueForSelection
import com.evteren.reporting.editor.entity.ValueType
import com.evteren.reporting.editor.entity.ValueWrapper
import com.evteren.reporting.editor.entity.ViewConfiguration

/**
 * Holds no state of its own; every read and write goes through the DaoContext passed in.
 */
class DaoReportRepository(private val daoContext: DaoContext) : ReportRepository {


    /**
     * Only the wrappers are passed on to saveValue; the keys of the values map are not used.
     */
    override fun replaceValues(
        reportId: String,
        values: Map<String, ValueWrapper>,
        clearExisting: Boolean
    ) {
        // With clearExisting, every stored value of the report is deleted first, so values missing
        // from the map are gone afterwards; without it, rows not in the map are left in place.
        if (clearExisting) {
            daoContext.valueWrapperDao.queries.deleteByReportId(reportId)
        }
        values.forEach {
            daoContext.valueWrapperDao.saveValue(reportId,it.value)
        }
    }

    /**
     * Builds the map keyed by each row's hash; ElementBinding.castValue turns the stored value
     * back into a typed one using the stored type. If two rows share a hash, toMap keeps the later
     * one.
     */
    override fun loadValues(reportId: String): Map<String, ValueWrapper> {
        val values = daoContext.valueWrapperDao.queries.selectByReportId(reportId)
            .executeAsList().map {
                it.hash to ValueWrapper(it.path, ElementBinding.castValue(it.value,it.type), it.type, it.hash)
            }.toMap()
        return values
    }

    override fun loadReport(reportId: String): Report? {
        // A missing report row returns null before any other table is read.
        if (daoContext.reportDao.queries.getReportById(reportId).executeAsOneOrNull() != null) {
            // Default values for every container are read once here and split up per creation
            // configuration below.
            val defValues =
                daoContext.defaultValueDao.queries.selectByReportId(reportId).executeAsList()
            // Reuses loadValues, so report values are cast the same way as in a values-only load.
            val values = loadValues(reportId)
            val creationConfs =
                daoContext.creationConfigurationDao.queries.selectByReportId(reportId)
                    .executeAsList()
                    .map {
                        // Shadows the outer list: keeps the default values whose
                        // creationConfiguration equals this configuration's containerId and wraps
                        // each with its stored path, value, type and hash.
                        val defValues =
                            defValues.filter { defValue -> defValue.creationConfiguration == it.containerId }
                                .map { defValue ->
                                    ValueWrapper(
                                        defValue.path,
                                        defValue.value,
                                        defValue.type,
                                        defValue.hash
                                    )
                                }
                        // Keyed by containerId; a second configuration for the same container
                        // replaces the first in toMap.
                        it.containerId to CreationConfiguration(
                            defaultValues = defValues,
                            duplicatable = it.duplicatable,
                            index = it.indeks,
                            destination = it.destination
                        )
                    }.toMap()
            // Options are grouped into a list per containerId, and a null displayText becomes
            // String.empty().
            val valueForSelections =
                daoContext.valuesForSelectionDao.queries.selectByReportId(reportId)
                    .executeAsList()
                    .groupBy({ it.containerId }, { value ->
                        ValueForSelection(
                            value.displayText ?: String.empty(),
                            value.value
                        )
                    })
            // One view configuration per containerId, read through the observeByReportId query;
            // duplicates collapse in toMap as above.
            val viewConfigurations =
                daoContext.viewConfigurationDao.queries.observeByReportId(reportId)
                    .executeAsList()
                    .map {
                        it.containerId to ViewConfiguration(
                            label = it.label,
                            tooltip = it.tooltip,
                            renderCondition = it.renderCondition,
                            visible = it.visible
                        )
                    }.toMap()
            // A container can have several rules, so they are grouped into lists rather than
            // mapped one to one.
            val validations =
                daoContext.validationRuleDao.queries.selectByReportId(reportId)
                    .executeAsList()
                    .groupBy({ it.containerId }, { ValidationRule(it.condition,it.errorText) })
            val groups = daoContext.groupDao.queries.selectByReportId(reportId).executeAsList().map {
                Group(
                    id = it.containerId,
                    parentId = it.parentId,
                    localPosition = it.localPosition,
                    depth = it.depth,
                    idForAdditionals = it.idForAdditionals
                )
            }
            // Groups and elements share the position fields, so below they merge into one map
            // keyed by parent; for example, an element with a null parentId lands under "root" and
            // a group with parentId "g1" under "g1".
            val elements = daoContext.elementDao.queries.selectByReportId(reportId).executeAsList().map {
                Element(
                    id = it.containerId,
                    parentId = it.parentId,
                    localPosition = it.localPosition,
                    depth = it.depth,
                    idForAdditionals = it.idForAdditionals,
                    type = it.type,
                    required = it.required,
                    inputs = it.inputs ?: listOf(),
                    outputs = it.outputs ?: listOf()
                )
            }
            // Top-level containers have no parent and are grouped under "root"
            val containers = (groups + elements)
                .groupBy { it.parentId ?: "root" }
            // An incomplete report is treated as missing
            if (values.isEmpty() || containers.isEmpty() || viewConfigurations.isEmpty()) return null
            // Arguments follow Report's constructor order: id, values, containers, then creation,
            // view, validation and selection configurations.
            val report = Report(
                reportId,
                values,
                containers,
                creationConfs,
                viewConfigurations,
                validations,
                valueForSelections
            )
            return report
        } else return null
    }

    /**
     * Does nothing when the report already exists and overwrite is false; for example,
     * saveReport(r, false) on a stored r.id writes no rows.
     */
    override fun saveReport(report: Report, overwrite: Boolean) {
        if (!hasReport(report.id) || overwrite) {
            // Every insert below runs inside one transaction block opened on the report queries.
            daoContext.reportDao.queries.transaction {
                daoContext.reportDao.queries.insert(
                    report.id
                )

                // ReportViewModel supplies the element and group lists from the report's
                // containers; loadReport later reads them back from separate tables.
                val viewModel = ReportViewModel(report, true)
                viewModel.getElements().forEach {
                    daoContext.elementDao.queries.insert(
                        reportId = report.id,
                        containerId = it.id,
                        idForAdditionals = it.idForAdditionals,
                        parentId = it.parentId,
                        localPosition = it.localPosition,
                        depth = it.depth,
                        type = it.type,
                        required = it.required,
                        inputs = it.inputs,
                        outputs = it.outputs
                    )
                }
                // Groups are always stored with isCopy set to false.
                viewModel.getGroups().forEach {
                    daoContext.groupDao.queries.insert(
                        reportId = report.id,
                        containerId = it.id,
                        idForAdditionals = it.idForAdditionals,
                        parentId = it.parentId,
                        localPosition = it.localPosition,
                        depth = it.depth,
                        isCopy = false
                    )
                }
                // Values are written through the same saveValue call that replaceValues uses.
                report.values.forEach {
                    daoContext.valueWrapperDao.saveValue(report.id, it.value)
                }
                // One row per rule, tagged with the container key it was listed under.
                report.validations.forEach { container ->

                    container.value.forEach {
                        daoContext.validationRuleDao.queries.insert(
                            report.id, container.key, it.condition, it.errorText
                        )
                    }
                }
                // For each container, its default values are inserted before its creation
                // configuration row.
                report.creationConfs.forEach { containerEntry ->
                    containerEntry.value.defaultValues.forEach {
                        // The value is kept in string form, and that string's hashCode is stored
                        // with it; a null value gives a null string, whose nullable hashCode in
                        // Kotlin is 0.
                        val value = it.value?.toString()
                        // A missing type is stored as ValueType.UNKNOWN.
                        daoContext.defaultValueDao.queries.insert(
                            report.id,
                            containerEntry.key,
                            it.path,
                            it.hash,
                            it.type ?: ValueType.UNKNOWN,
                            value.hashCode(),
                            value
                        )
                    }
                    daoContext.creationConfigurationDao.queries.insert(
                        reportId = report.id,
                        containerId = containerEntry.key,
                        destination = containerEntry.value.destination,
                        indeks = containerEntry.value.index,
                        duplicatable = containerEntry.value.duplicatable
                    )
                }

                // View configurations are written with upsert rather than insert.
                report.viewConfs.forEach { containerEntry ->
                    daoContext.viewConfigurationDao.queries.upsert(
                        reportId = report.id,
                        containerId = containerEntry.key,
                        label = containerEntry.value.label,
                        tooltip = containerEntry.value.tooltip,
                        renderCondition = containerEntry.value.renderCondition,
                        visible = containerEntry.value.visible
                    )
                }
                report.valuesForSelections.forEach { containerEntry ->
                    containerEntry.value.forEach {
                        // The first column is the hashCode of the option's value.
                        daoContext.valuesForSelectionDao.queries.insert(
                            it.value.hashCode(),
                            report.id,
                            containerEntry.key,
                            it.displayText,
                            it.value
                        )
                    }
                }
            }
        }
    }

    /**
     * Existence depends only on the report row, the same check loadReport starts with.
     */
    override fun hasReport(reportId: String): Boolean {
        return daoContext.reportDao.queries.getReportById(reportId).executeAsOneOrNull() != null
    }

}
