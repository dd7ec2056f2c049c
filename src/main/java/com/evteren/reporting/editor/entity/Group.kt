/*
 * Group node whose parent may be null; deepCopy replaces only id, parentId and localPosition,
 * keeping depth and idForAdditionals.
 */
package com.evteren.reporting.editor.entity

data class Group (
    override val id: String,
    override val parentId: String?,
    override var localPosition: Int,
    override val depth: Int,
    override val idForAdditionals: String
): BaseContainer() {

    override fun deepCopy(id: String, parentId: String?, localPosition: Int) = copy(
        id = id,
        parentId = parentId,
        localPosition = localPosition
    )

}
