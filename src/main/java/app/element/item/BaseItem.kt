package app.element.item

/**
 * One row of the report editor: an element or a group.
 */
sealed class BaseItem {
  abstract val containerId: String
  abstract val visible: Boolean
  abstract val rendered: Boolean
  abstract val isEditable: Boolean

  abstract fun isValid(): Boolean
}
