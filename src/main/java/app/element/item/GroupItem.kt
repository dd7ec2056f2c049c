package app.element.item

data class GroupItem(
  private val containerId: String,
  private val parentId: String?,
  private val visible: Boolean,
  private val rendered: Boolean,
  private val position: Int,
  private val isEditable: Boolean,
  private val label: String?,
  private val depth: Int,
  private val duplicatable: Boolean,
  private val isCopy: Boolean
): BaseItem() {
  override fun getContainerId(): String = containerId
  override fun isRendered(): Boolean = rendered
  override fun isVisible(): Boolean = visible
  override fun isEditable(): Boolean = isEditable
  /**
   * A group holds no value or errors of its own, so it is always valid.
   */
  override fun isValid(): Boolean = true
}
