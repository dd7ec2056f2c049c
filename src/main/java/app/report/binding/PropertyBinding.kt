/*
 * A plain binding: setting a value writes it to every readable output, and reading uses the
 * inherited first-non-null lookup over outputs, then inputs.
 */
package app.report.binding

import app.result.Result

import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.ValueWrapper

class PropertyBinding(
    override val element: Element,
    override val valueReader: (path: String) -> Result<ValueWrapper>,
) : ElementBinding() {
    override fun setValue(value: Any?) {
        writeValues(value)
    }
}
