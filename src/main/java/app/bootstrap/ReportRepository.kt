/*
 * Connects the task store port to the reporting repository, keying every call by the task id as a
 * string. Reading builds a small summary from stored values: it finds slot hashes by field path,
 * resolves them to values, and maps selected constant ids to display text. Writing decodes a JSON
 * report response, converts each DTO section into editor entities, and saves the result with
 * overwrite enabled. Status and persistence checks delegate straight to the repository.
 */
package app.bootstrap

import app.common.toStringOrEmpty
import app.core.port.ReportInfo
import app.report.binding.ElementBinding
import app.report.toContainer
import app.report.toValueWrapper
import app.reporting.dao.ReportingModule
import app.sync.TaskLocalStore
import com.evteren.reporting.editor.entity.CreationConfiguration
import com.evteren.reporting.editor.entity.Report
import com.evteren.reporting.editor.entity.ValidationRule
import com.evteren.reporting.editor.entity.ValueForSelection
import com.evteren.reporting.editor.entity.ViewConfiguration
import com.evteren.reporting.reader.ReportResponse

/**
 * Adapter that bridges reporting-library types into the app.
 * Implements the app's TaskLocalStore port backed by the reporting repository.
 */
class ReportRepository : TaskLocalStore {
  override fun getTask(taskId: Long): ReportInfo {
    val reporting = ReportingModule.getReportingRepository()
    val id = taskId.toString()
    val persisted = reporting.persister.loadValues(id)
    val runtime = reporting.requireFormulaEngine()

    // Read the persisted values first,
    // fall back to the engine's report values if none are persisted.
    val values = if (persisted.isNotEmpty()) persisted else runtime.report.values
    fun stored(hash: String?) = hash?.let { values[it] }

    // Hashes are looked up only in the persisted map, so when nothing is persisted every hash is
    // null and no slot is found, even among the engine values.
    val successfulHash = persisted.values
      .find { it.path == "ticket.interventions[last].reporting.successful" }?.hash
    val workNoteHash = persisted.values
      .find { it.path == "ticket.interventions[last].reporting.workNote" }?.hash
    val unsuccessfulHash = persisted.values
      .find { it.path == "ticket.interventions[last].reporting.unsuccessfulConstant.id" }?.hash
    val statusHash = persisted.values
      .find { it.path == "ticket.interventions[last].reporting.statusConstant.id" }?.hash

    // Only a stored value equal to true counts as success; null, missing or non-boolean values
    // give false.
    val successful = stored(successfulHash)?.value == true
    val workNote = toStringOrEmpty(stored(workNoteHash)?.value)

    // On success the reason comes from the status constant, and otherwise from the unsuccessful
    // constant. The id is matched against all selection options flattened together, and the first
    // hit wins. Any exception during the cast or lookup leaves the reason null.
    val reason = try {
      if (successful) {
        val slot = stored(statusHash)
        val constantId = ElementBinding.castValue(slot?.value, slot?.type)
        runtime.report.valuesForSelections.values.flatten()
          .find { it.value == constantId }?.displayText
      } else {
        val slot = stored(unsuccessfulHash)
        val constantId = toStringOrEmpty(ElementBinding.castValue(slot?.value, slot?.type))
        runtime.report.valuesForSelections.values.flatten()
          .find { it.value == constantId }?.displayText
      }
    } catch (_: Exception) { null }

    return ReportInfo(workNote,successful,reason,null)
  }

  override fun getStatus(taskId: Long): String? =
    ReportingModule.getReportingRepository().buildValuesJson(taskId.toString())

  override fun isPersisted(taskId: Long): Boolean =
    ReportingModule.getReportingRepository().isPersisted(taskId.toString())

  override fun setStatus(taskId: Long, reportJson: String) {
    val reporting = ReportingModule.getReportingRepository()
    val id = taskId.toString()
    val reportingRepository = reporting.persister

    val response = reporting.jsonFormatter.json.decodeFromString<ReportResponse>(reportJson)
    // The response must carry data; a null data field throws here before anything is saved.
    val report = response.data!!

    // Optional sections fall back to empty maps, and a missing duplicateAble flag becomes false.
    val objectCreations = report.objectCreations?.mapValues { (_, dto) ->
      CreationConfiguration(
        defaultValues = dto.defaultValues.map { it.toValueWrapper() },
        duplicatable = dto.duplicateAble ?: false,
        index = dto.index,
        destination = dto.destination,
      )
    } ?: emptyMap()

    val selections = report.valuesForSelections?.mapValues { (_, values) ->
      values.map { ValueForSelection(displayText = it.displayText, value = it.value) }
    } ?: emptyMap()

    val viewConfigurations = report.viewConfigurations?.mapValues { (_, dto) ->
      ViewConfiguration(dto.label, dto.tooltip,dto.renderCondition, dto.visible)
    } ?: emptyMap()

    val validations = report.validations?.mapValues { (_, rules) ->
      rules.map { ValidationRule(it.condition, it.errorText) }
    } ?: emptyMap()

    val values = report.values.mapValues { (_, dto) -> dto.toValueWrapper() }

    // Roots are wrapped under the key root, so all three container groups share the key-to-list
    // shape and each container gets its parent key.
    val rootContainers = mapOf("root" to report.roots).mapValues { (_, markers) ->
      markers.map { it.toContainer("root") }
    }
    val branchContainers = report.branches.mapValues { (key, markers) ->
      markers.map { it.toContainer(key) }
    }
    val leafContainers = report.leafs.mapValues { (key, markers) ->
      markers.map { it.toContainer(key) }
    }
    // Map addition lets later maps win on a clash, so a leaf key equal to a branch key replaces
    // that branch's containers.
    val containers = rootContainers + branchContainers + leafContainers

    val reportModel = Report(id, values, containers,
      objectCreations,
      viewConfigurations, validations, selections)
    reportingRepository.saveReport(
      report = reportModel,
      overwrite = true
    )
  }
}
