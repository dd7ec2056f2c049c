package app.element.item

import app.common.extensions.stringOrEmpty
import com.evteren.reporting.editor.entity.ElementType
import com.evteren.reporting.editor.entity.ValueForSelection

/**
 * Validity depends only on errors and, for required elements, the value's text form. Visibility,
 * rendering and editability are reported as given and never affect isValid.
 */
data class ElementItem(
  private val containerId: String,
  private val parentId: String,
  private val visible: Boolean,
  private val rendered: Boolean,
  private val position: Int,
  private val isEditable: Boolean,
  private val required: Boolean,
  private val type: ElementType,
  private val label: String?,
  private val value: Any?,
  private val valuesForSelection: List<ValueForSelection>,
  private val showErrors: Boolean,
  private val errors: List<String>,
): BaseItem() {

  override fun getContainerId(): String = containerId

  override fun isRendered(): Boolean = rendered

  override fun isVisible(): Boolean = visible

  override fun isEditable(): Boolean = isEditable

  // Valid when there are no errors and a required value is not blank.
  override fun isValid(): Boolean = errors.isEmpty() && (!required || value.stringOrEmpty().isNotBlank())
}
