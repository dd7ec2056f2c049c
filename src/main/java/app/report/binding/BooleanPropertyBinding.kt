/*
 * Maps a boolean onto a selection. It reads as true when any output holds the first input's value.
 * Setting true writes that value to the outputs, and anything else writes null.
 */
package app.report.binding

import app.result.Result

import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.ValueWrapper

class BooleanPropertyBinding(
    override val element: Element,
    override val valueReader: (path: String) -> Result<ValueWrapper>,
) : ElementBinding() {
    override fun computeValue(): Any? {
        // Needs at least one input, because first() throws otherwise.
        val selectValue = readPath(element.inputs.first().path)
        return element.outputs.mapNotNull { output ->
            readPath(output.path)
        }.contains(selectValue)
    }

    override fun setValue(value: Any?) {
        val selectValue = readPath(element.inputs.first().path)
        writeValues(if (value == true) selectValue else null)
    }
}
