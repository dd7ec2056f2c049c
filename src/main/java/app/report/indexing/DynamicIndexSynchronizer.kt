/*
 * Brings dynamically indexed containers in line with their current index. For each entry in
 * containerData, it can first move stored values from the old indexed key to the new one. It then
 * sets that entry's dynamicIndex on every dynamic property of the container's descendant elements.
 * containerData must be filled before syncDynamicIndexes runs.
 */
package app.report.indexing

import app.report.container.ReportViewModel

import com.evteren.reporting.editor.creationData.ContainerCreationData
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.TicketDynamicProperty

class DynamicIndexSynchronizer(val report: ReportViewModel) {
    val containerData: MutableMap<String, ContainerCreationData> = mutableMapOf()

    fun syncDynamicIndexes(keepDynamicValues: Boolean) {
        containerData.forEach { (containerId, copiedData) ->
            val index = copiedData.dynamicIndex

            if (keepDynamicValues) {
                // Values are moved using the entry of the container keyed by copy.id, and nothing
                // moves if that entry is absent.
                val copyData = containerData[copiedData.copy.id]

                // Each "N" in a hash is replaced by an index. With previousIndex 2 and
                // dynamicIndex 3, "list.N.x" moves from key "list.2.x" to "list.3.x", and a
                // missing previousIndex gives "-1".
                copyData?.distinctDynamicDefaultValues?.forEach { valueWrapper ->
                    val previousHash = valueWrapper.hash.replace(
                        "N",
                        copyData.previousIndex?.toString() ?: "-1"
                    )
                    val dynamicIndexedHash = valueWrapper.hash.replace(
                        "N",
                        copyData.dynamicIndex.toString()
                    )
                    val respectiveOldItem = report.valuesByPath[previousHash]
                    if (respectiveOldItem != null) {
                        report.removeValue(previousHash)
                    }
                    // The old value carries over when one was stored, and otherwise the default
                    // value is used.
                    report.putValue(
                        dynamicIndexedHash,
                        valueWrapper.copy(
                            hash = dynamicIndexedHash,
                            _value = respectiveOldItem?.value ?: valueWrapper.value,
                            path = dynamicIndexedHash
                        ),
                        true
                    )
                }
            }

            report.collectDescendants(containerId).filterIsInstance<Element>()
                .forEach { element ->
                    (element.outputs + element.inputs)
                        .filterIsInstance<TicketDynamicProperty>()
                        .forEach { property ->
                            property.index = index
                        }
                }
        }
    }
}
