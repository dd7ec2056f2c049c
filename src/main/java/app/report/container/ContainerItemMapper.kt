/*
 * Turns a report container into a UI item by merging its definition with runtime data from the
 * duplicator state and with view and creation settings from the report model. Groups become
 * GroupItem and elements become ElementItem. Selection choices are worked out for both kinds, but
 * only elements use them.
 */
package app.report.container

import app.element.item.BaseItem
import app.element.item.ElementItem
import app.element.item.GroupItem
import com.evteren.reporting.editor.entity.BaseContainer
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.ValueForSelection

class ContainerItemMapper(
    private val state: ContainerDuplicator,
    private val reportModel: ReportViewModel,
) :
    (BaseContainer) -> BaseItem {
    override operator fun invoke(container: BaseContainer): BaseItem {

        val data = state.mutableDataService.getContainerData(container)
        val creationData = state.creationDataService
        // A non-null entry here marks the container as one created by duplication, and it sets
        // isCopy for groups.
        val containerState = creationData.containerData[container.id]
        val configuration = reportModel.getCreationConfiguration(container)
        val viewConfiguration = reportModel.getViewConfiguration(container)
        val valuesForSelection =
            reportModel.report.valuesForSelections[container.idForAdditionals]?.let { values ->
                // Optional single selections get an empty entry at the top
                val selectionsElement =
                    reportModel.getElement(container.idForAdditionals)
                // Only an explicit false counts as optional, so a null required flag gets no empty
                // entry. getElement throws NotFound if the additionals id does not name an
                // Element.
                if (selectionsElement.required == false && selectionsElement.type == ElementType.INPUT_SELECTION_SINGLE) {
                    // toMutableList makes a new list, so the report's stored selections stay
                    // unchanged while the empty choice goes in front; e.g. [A, B] becomes [empty,
                    // A, B].
                    values.toMutableList().also { it.add(0, ValueForSelection.empty()) }
                } else values
            } ?: emptyList()

        // The when has no else branch, so it compiles only if Group and Element cover every
        // BaseContainer subtype. A missing visible flag defaults to visible.
        return when (container) {
            is Group -> GroupItem(
                containerId = container.id,
                parentId = container.parentId,
                visible = viewConfiguration.visible ?: true,
                rendered = data.rendered,
                position = container.localPosition,
                isEditable = true,
                label = viewConfiguration.label,
                depth = container.depth,
                duplicatable = configuration?.duplicatable ?: false,
                isCopy = containerState != null
            )

            is Element -> ElementItem(
                containerId = container.id,
                parentId = container.parentId,
                visible = viewConfiguration.visible ?: true,
                rendered = data.rendered,
                position = container.localPosition,
                isEditable = true,
                required = container.required ?: false,
                type = container.type,
                label = viewConfiguration.label,
                value = data.value,
                valuesForSelection = valuesForSelection,
                showErrors = false,
                errors = data.errors,
            )
        }
    }
}
