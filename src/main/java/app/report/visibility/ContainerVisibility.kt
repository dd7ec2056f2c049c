/*
 * Tracks the render state, current value and validation errors of each container in
 * containerDataById. computeRenderStates adds entries for containers that lack one, taking render
 * state from the ancestors and the render condition, and taking the value from a binding chosen by
 * element type. computeValidations then needs an entry for every container and replaces each entry
 * with its errors. setValue writes through the same kind of binding.
 */
package app.report.visibility

import app.common.util.asAppException
import app.expression.ExpressionEvaluator
import app.report.container.ReportViewModel
import app.result.Result

import com.evteren.reporting.editor.entity.BaseContainer
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.ValueWrapper
import com.evteren.reporting.editor.mutableData.ContainerMutableData

import app.report.binding.BooleanPropertyBinding
import app.report.binding.PropertyBinding

class ContainerVisibility(
    val report: ReportViewModel,
    val evaluator: ExpressionEvaluator
) {
    /**
     * Shared fallback for containers without an entry: rendered, with no value.
     */
    val defaultData = ContainerMutableData(rendered = true, value = null)
    val containerDataById: MutableMap<String, ContainerMutableData> = mutableMapOf()

    fun isRendered(container: BaseContainer): Boolean {
        // Walks up the ancestors while each one has an entry marked rendered. The walk ends at the
        // first ancestor that is not rendered or has no entry yet.
        var containerParentId = container.parentId
        var isParentRendered = containerParentId?.let { containerDataById[it]?.rendered }
        while (containerParentId != null) {
            isParentRendered = containerDataById[containerParentId]?.rendered
            if (isParentRendered == true) {
                containerParentId = report.getGroup(containerParentId).parentId
            } else {
                containerParentId = null // THIS WILL STOP THE LOOP
            }
        }

        // Only an explicit false from the last ancestor checked hides the container. If parent A
        // is rendered and its parent B is not, the result is false, and a missing entry falls
        // through to the render condition.
        return if (isParentRendered == false) {
            false
        } else {
            evaluator.evaluate(
                report.getViewConfiguration(container).renderCondition,
                report.report.values
            )
        }
    }


    fun computeRenderStates() {
        // Entries are computed in allContainers order, so a child's isRendered cannot see a
        // parent's entry if that parent comes later. Existing entries are kept.
        report.allContainers.filter { containerDataById[it.id] == null }.forEach { container ->
            containerDataById[container.id] = ContainerMutableData(
                rendered = isRendered(container),
                value = calculateValue(container)
            )
        }
    }

    fun getContainerData(container: BaseContainer): ContainerMutableData {
        return containerDataById[container.id] ?: defaultData
    }

    fun calculateValue(container: BaseContainer): Any? {
        if (container !is Element) return null
        // Read failures are printed and turned into Failure, which the bindings treat as an absent
        // value.
        val valueReader: (path: String) -> Result<ValueWrapper> = { path ->
            try {
                Result.Success(report.getValueWrapper(path))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Failure(e.asAppException())
            }
        }
        // Boolean element types read as a match between input and outputs, and other types read
        // their first stored value.
        return if (ElementType.isBooleanType(container.type)) {
            BooleanPropertyBinding(
                element = container,
                valueReader = valueReader,
            ).computeValue()
        } else {
            PropertyBinding(
                element = container,
                valueReader = valueReader,
            ).computeValue()
        }
    }

    fun setValue(element: Element, value: Any?) {
        val valueReader: (path: String) -> Result<ValueWrapper> = { path ->
            try {
                Result.Success(report.getValueWrapper(path))
            } catch (e: Exception) {
                e.printStackTrace()
                Result.Failure(e.asAppException())
            }
        }
        if (ElementType.isBooleanType(element.type)) {
            BooleanPropertyBinding(
                element = element,
                valueReader = valueReader,
            ).setValue(value)
        } else {
            PropertyBinding(
                element = element,
                valueReader = valueReader,
            ).setValue(value)
        }
    }

    fun computeValidations() {
        report.allContainers.forEach { container ->
            val containerVisibility = containerDataById[container.id] ?: error("No data for this container $container")
            val containerData = getContainerData(container)
            val validations = report.report.validations[container.idForAdditionals] ?: emptyList()
            val errorValidations: MutableList<String> = mutableListOf()
            // A validation whose condition passes against the container's value adds nothing, and
            // a failing one adds its errorText.
            validations.forEach { validation ->
                val error = evaluator.evaluateWithValue(
                    validation.condition,
                    containerData.value,
                    report.report.values
                ).let { pass -> if (pass) null else validation.errorText }
                if (error != null) errorValidations += error
            }
            // Earlier errors are replaced, not appended.
            containerDataById[container.id] = containerVisibility.copy(
                errors = errorValidations.toList()
            )
        }
    }

}
