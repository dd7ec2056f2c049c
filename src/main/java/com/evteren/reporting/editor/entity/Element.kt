/*
 * Leaf container with a non-null parent, an element type, a required flag and lists of input and
 * output properties.
 */
package com.evteren.reporting.editor.entity

data class Element(
    override val id: String,
    override val parentId: String,
    override var localPosition: Int,
    override val depth: Int,
    override val idForAdditionals: String,
    val type: ElementType,
    val required: Boolean?,
    val inputs: List<TicketProperty>,
    val outputs: List<TicketProperty>
) : BaseContainer() {

    /**
     * Throws IllegalStateException if parentId is null; both property lists are rebuilt through
     * each item's deepCopy, and other fields carry over unchanged.
     */
    override fun deepCopy(id: String, parentId: String?, localPosition: Int) = copy(
        id = id,
        parentId = parentId ?: error("ParentID cannot be null"),
        localPosition = localPosition,
        inputs = inputs.map { it.deepCopy() },
        outputs = outputs.map { it.deepCopy() }
    )
}
