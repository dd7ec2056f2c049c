/*
 * Sealed base for tree nodes with an id, parent link, mutable sibling position and depth; each
 * deepCopy argument defaults to the node's current value.
 */
package com.evteren.reporting.editor.entity

sealed class BaseContainer {
        abstract val id: String
        abstract val parentId: String?
        abstract var localPosition: Int
        abstract val depth: Int
        abstract val idForAdditionals: String


        abstract fun deepCopy(
            id: String = this.id,
            parentId: String? = this.parentId,
            localPosition: Int = this.localPosition
        ): BaseContainer
}
