/*
 * Builds and maintains repeated copies of report groups, keeping their indexed values, default
 * values and render data in step. On construction it first sets the index of each indexed property
 * in duplicatable groups to the group's configured index. It then re-creates copies for indexes
 * that already have stored values, and recomputes render states, defaults and element values.
 * duplicateContainer and deleteContainer edit the shared containersByParentId buckets and the
 * creation data map, then call refreshContainers and syncDynamicIndexes. updateElement pushes a
 * new value through render state, validation and defaults.
 */
package app.report.container

import android.util.Log
import app.failure.AppException
import app.report.indexing.DynamicIndexSynchronizer
import app.report.visibility.ContainerVisibility
import com.evteren.reporting.editor.creationData.ContainerCreationData
import com.evteren.reporting.editor.entity.BaseContainer
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.TicketDynamicProperty
import kotlin.random.Random

class ContainerDuplicator(
    val reportDataService: ReportViewModel,
    val mutableDataService: ContainerVisibility,
    val creationDataService: DynamicIndexSynchronizer
) {
    init {
        // Every indexed property under a duplicatable group gets the group's configured index; a
        // missing configuration or an index of -1 gives 0, so a configured 3 stays 3.
        creationDataService.report.getGroups().filter { creationDataService.report.getCreationConfiguration(it)?.duplicatable == true }.forEach { group ->
            creationDataService.report
                .collectDescendants(group.id)
                .filterIsInstance<Element>()
                .forEach { element ->
                    val valueHashes = (element.outputs + element.inputs)
                        .filterIsInstance<TicketDynamicProperty>()
                    valueHashes.forEach { hash ->
                        hash.index = creationDataService.report.getCreationConfiguration(group)?.index?.takeIf { it != -1 } ?: 0
                    }
                }

        }

        val groups = reportDataService.getGroups().filter {  reportDataService.getCreationConfiguration(it)?.duplicatable == true }
        groups
            .forEach { group ->
                val groupHash = reportDataService.getGroupElements(group)
                    .flatMap { it.outputs + it.inputs }
                    .filterIsInstance<TicketDynamicProperty>()
                    .firstOrNull()?.let { it.copy(index = it.index + 1) }
                var path = groupHash?.path

                // Duplicate the group for every following index that already has a stored value
                while (path?.let { reportDataService.valuesByPath[it] } != null) {
                    groupHash?.let { hash ->
                        hash.index++
                        path = hash.path
                        duplicateContainer(group, true)
                    }
                }

            }
        // Runs once after all copies are made, because duplicateContainer skips this step when
        // isCreating is true.
        mutableDataService.computeRenderStates()
        applyDefaultValues()
        mutableDataService.report.getElements().forEach { element ->
            mutableDataService.setValue(element, mutableDataService.calculateValue(element))
        }

    }

    fun duplicateContainer(container: BaseContainer, isCreating: Boolean): BaseContainer {
        val configuration = reportDataService.getCreationConfiguration(container)
        // Only an explicit duplicatable = false is rejected; a container with no creation
        // configuration may still be copied.
        if(configuration != null && !configuration.duplicatable) throw AppException.GroupIsNotDuplicatableError(
            IllegalStateException("""
                |This group cannot be duplicated as it's object configuration has `duplicatable` flag set to false
                |containerId:${container.id}
                |creationConfiguration:${configuration}
                |""".trimMargin()
            )
        )
        // The container must be a Group here; an Element makes this cast throw.
        container as Group
        // The copy sits one position after the original and gets a new random id.
        val copy = container.deepCopy(
            id       = "group-${Random.nextInt(Int.MAX_VALUE)}",
            localPosition = container.localPosition + 1
        ) as Group
        val parentIdMap = mutableMapOf<String?, String?>()
        parentIdMap[container.id] = copy.id
        // Descendants are sorted shallowest first so that each parent's new id is already in
        // parentIdMap when its children are copied. Example: for group g, child c and grandchild
        // d, c is copied under g's copy, then d under c's copy.
        val components = reportDataService.collectDescendants(container.id)
            .sortedWith(DepthComparator())
            .map { oldItem ->
                val newItem = oldItem.deepCopy(
                    id       = "${oldItem.id}-${Random.nextInt(Int.MAX_VALUE)}",
                    parentId = parentIdMap[oldItem.parentId]
                )
                parentIdMap[oldItem.id] = newItem.id
                newItem
            }


        // Register the creation data of the copy.
        val info = creationDataService.containerData[container.id]
        // Existing creation data for the original is reused with only copy replaced; otherwise a
        // new entry links the copy to the original and its configuration.
        if (info != null) {
            creationDataService.containerData[copy.id] = info.copy(
                copy = copy
            )
        } else {
            creationDataService.containerData[copy.id] = ContainerCreationData(
                copy = copy,
                original = container,
                _creationConfiguration = creationDataService.report.getCreationConfiguration(container)
            )

        }
        creationDataService.containerData.values.forEach { it.savePrevious() }
        // Top-level containers are kept under the "root" key.
        requireNotNull(if (copy.parentId == null) "root" else copy.parentId).let { parentId ->
            reportDataService.containersByParentId.getOrPut(parentId) { mutableListOf() }.apply {
                add(copy)
                // Siblings at or after the copy's position move down one. Example: original at 2,
                // copy at 3, so a sibling at 3 moves to 4 and the new order has no gaps.
                filter { it.id != copy.id }
                    .filter { it.localPosition >= copy.localPosition }
                    .forEach { it.localPosition++ }
            }
        }
        // Insert the copied descendants under their copied parents.
        components.forEach { newItem ->
            reportDataService.containersByParentId
                .getOrPut(newItem.parentId!!) { mutableListOf() }
                .add(newItem)
        }
        reportDataService.refreshContainers()
        creationDataService.syncDynamicIndexes(!isCreating)
        if(!isCreating) mutableDataService.computeRenderStates()

        return copy
    }

    // Dynamic index of the first ticket property of the element, or of the group's elements
    private fun getDuplicateIndex(container: BaseContainer, report: ReportViewModel): Int {
        val index = when (container) {
            is Element -> (container.outputs + container.inputs)
                .filterIsInstance<TicketDynamicProperty>()
                .firstOrNull()?.index
            is Group -> report.getGroupElements(container)
                .mapNotNull { element ->
                    (element.outputs + element.inputs)
                        .filterIsInstance<TicketDynamicProperty>()
                        .firstOrNull()?.index
                }
                .firstOrNull()
        }
        return index ?: 0
    }


    private fun applyDefaultValues() {
        // Iterates over a snapshot, so changes made during the pass do not affect the loop.
        mutableDataService.containerDataById.toMap().forEach {
            val container = reportDataService.containersById[it.key] ?: throw AppException.NotFound(
                IllegalStateException("Container  with id: ${it.key} doesn't exist")
            )
            val configuration = reportDataService.getCreationConfiguration(container)
            if (it.value.rendered) {
                configuration
                    ?.defaultValues?.forEach { default ->

                        if (!default.hash.contains("N")) {
                            val existedValue = reportDataService.valuesByPath[default.hash]
                            if(existedValue == null) {
                                reportDataService.putValue(
                                     default.hash,
                                     default,
                                     false
                                )
                            }
                            return@forEach
                        }

                        // Every "N" in the hash is replaced by the container's index. Example:
                        // "a.N.b" with index 2 becomes "a.2.b".
                        val newDefaultValue = default.copy(
                            hash = default.hash.replace("N", getDuplicateIndex(container, reportDataService).toString())
                        )
                        val valueExist = reportDataService.valuesByPath[newDefaultValue.hash]
                        if(valueExist == null) {
                            reportDataService.putValue(
                                newDefaultValue.hash,
                                newDefaultValue,
                                false
                            )
                        }

                    }
            } else {
                configuration?.defaultValues?.forEach { default ->
                    if (!default.hash.contains("N")) {
                        // For hidden containers, fixed paths get their previous value back, while
                        // indexed paths are removed.
                        reportDataService.valuesByPath[default.hash]?.restorePrevious()
                        return@forEach
                    }
                    reportDataService.removeValue(default.hash.replace("N", getDuplicateIndex(container, reportDataService).toString()))


                }
            }
        }
    }


    fun deleteContainer(id: String): Boolean {
        creationDataService.containerData.entries.map { it.value.savePrevious() }
        // Throws when the id has no creation data, before anything is removed from the tree.
        val defaultValues = creationDataService.containerData[id]?.distinctDynamicDefaultValues ?: throw IllegalStateException("No copy info for this group :(")
        defaultValues.forEach {
            // Default values are removed at the paths built from this container's index, in the
            // same "N" form used by applyDefaultValues.
            creationDataService.report.removeValue(it.hash.replace("N", creationDataService.containerData[id]!!.dynamicIndex.toString()))
        }
        creationDataService.containerData.remove(id)
        val node = reportDataService.containersById[id]
        val toDelete: List<BaseContainer>? = node?.let {
            // 1. own bucket
            val bucket = reportDataService.containersByParentId[requireNotNull(if (it.parentId == null) "root" else it.parentId)]
                ?: return@let null

            // 2. whole sub-tree
            val subtree = reportDataService.collectDescendants(it.id, -1)

            // 3. remove all buckets of the sub-tree
            subtree.forEach { item -> reportDataService.containersByParentId.remove(item.id) }

            // 4. clean up the own bucket
            bucket.remove(it)

            // Later siblings move up one to close the gap left by the removed node.
            bucket.filter { movedtem -> movedtem.localPosition > it.localPosition }
                .forEach { dimmth -> dimmth.localPosition-- }
            reportDataService.refreshContainers()
            subtree // the node itself is added to the ids below
        }
        // Empty when the node or its parent bucket is not found, so the method returns false. By
        // then, the values and creation data above have already been removed.
        val ids = toDelete?.map { it.id }?.plus(id).orEmpty()
        // Drops the render and value data of the removed containers.
        mutableDataService.containerDataById.keys.removeAll(ids)

        creationDataService.syncDynamicIndexes(true)
        return ids.isNotEmpty()
    }


    fun updateElement(elementId: String, content: Any?) {
        val element = reportDataService.getElement(elementId)
        mutableDataService.setValue(
            element = element,
            value = content
        )

        mutableDataService.report.allContainers.forEach { container ->
            val data = mutableDataService.containerDataById[container.id] ?: throw IllegalStateException("No data for this container $container")
            mutableDataService.containerDataById[container.id] = data.copy(
                rendered = mutableDataService.isRendered(container),
                value = mutableDataService.calculateValue(container)
            )
        }
        // Validations run after all values and render flags are updated.
        mutableDataService.computeValidations()

        // Defaults are applied after rendering is known, because they depend on each container's
        // rendered flag.
        applyDefaultValues()

        val logValues = reportDataService.valuesByPath.map {
            "${it.value.hash}    ${it.value.value}\n"
        }

        Log.d("MagicService", "\nvalueWrapper:\n $logValues")


    }


    /**
     * Orders containers by ascending depth, so parents come before their children.
     */
    private class DepthComparator : Comparator<BaseContainer> {
        override fun compare(
            a: BaseContainer,
            b: BaseContainer
        ): Int = compareValues(a.depth, b.depth)
    }
}
