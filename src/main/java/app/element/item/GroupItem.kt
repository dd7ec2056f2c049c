/*
 * Holds the display state of a group: its nesting depth and whether it can be duplicated or is a
 * copy. It always counts as valid.
 */
package app.element.item

data class GroupItem(
  override val containerId: String,
  val parentId: String?,
  override val visible: Boolean,
  override val rendered: Boolean,
  val position: Int,
  override val isEditable: Boolean,
  val label: String?,
  val depth: Int,
  val duplicatable: Boolean,
  val isCopy: Boolean
): BaseItem() {
  override fun isValid(): Boolean = true
}
