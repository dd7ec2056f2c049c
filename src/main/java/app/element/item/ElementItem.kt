/*
 * Holds the display state of one form element: where it sits under its parent, whether it shows
 * and can be edited, its type and value, selectable options and errors. Validity comes from both
 * the errors and the required flag.
 */
package app.element.item

import app.common.toStringOrEmpty
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.ValueForSelection

data class ElementItem(
  override val containerId: String,
  val parentId: String,
  override val visible: Boolean,
  override val rendered: Boolean,
  val position: Int,
  override val isEditable: Boolean,
  val required: Boolean,
  val type: ElementType,
  val label: String?,
  val value: Any?,
  val valuesForSelection: List<ValueForSelection>,
  val showErrors: Boolean,
  val errors: List<String>,
): BaseItem() {

  // Valid when there are no errors and a required value is not blank.
  override fun isValid(): Boolean = errors.isEmpty() && (!required || toStringOrEmpty(value).isNotBlank())
}
