package com.evteren.reporting.editor.creationData

import com.evteren.reporting.editor.entity.CreationConfiguration
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.ValueWrapper

data class ContainerCreationData(val copy: Group,
                            val original: Group,
                            private val _creationConfiguration: CreationConfiguration?) {
    /**
     * This class defines a set of data that aids creating duplicate objects.
     */
    companion object {
        const val DYNAMIC_INDEX_PLACEHOLDER = "N"
    }

    var previousIndex: Int? = 0

    /**
     * Resolved at construction, so a null configuration makes the constructor throw
     * IllegalStateException rather than a later call.
     */
    private val creationConfiguration = _creationConfiguration ?: error("No  creation configuration")

    /**
     * Keeps values whose hash contains "N" anywhere; among equal hashes the first one wins.
     */
    val distinctDynamicDefaultValues: List<ValueWrapper>
        get() {
        /**
         * This method should return a list of distinct values (based on the value.hash param) that match the condition
         * for being dynamic based on the presence of the Dynamic index placeholder.
         */
        return creationConfiguration.defaultValues
            .filter { it.hash.contains(DYNAMIC_INDEX_PLACEHOLDER) }
            .distinctBy { it.hash }
    }

    /**
     * A null index counts as 0. Example: index 2, copy at position 5, original at 3 gives 2 + 2 +
     * 1 = 5.
     */
    val dynamicIndex: Int
        get() {
        /**
         * This method should return a dynamic index for the copy of the group.
         */
        return (creationConfiguration.index ?: 0) + (copy.localPosition - original.localPosition) + 1
    }

    fun getLocalPosition() = copy.localPosition

    fun savePrevious() {
        // Uses the copy's localPosition at the time of this call.
        previousIndex = dynamicIndex
    }
}
