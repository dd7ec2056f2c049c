/*
 * Shared base for element bindings, which read and write an element's values through the injected
 * valueReader. Reads turn stored text into typed values with castValue. Writes convert the new
 * value to each output's type and assign it to every output that can be read.
 */
package app.report.binding

import app.result.Result

import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.ValueType
import com.evteren.reporting.editor.entity.ValueWrapper

sealed class ElementBinding {
    abstract val element: Element
    abstract val valueReader: (path: String) -> Result<ValueWrapper>

    fun readPath(path: String): Any? {
        return when (val result = valueReader(path)) {
            is Result.Success -> castValue(result.data.value, result.data.type)
            is Result.Failure -> null
        }
    }

    /**
     * The default value is the first non-null value among the outputs, then the inputs, taken raw
     * and not passed through castValue as readPath does.
     */
    open fun computeValue(): Any? {
        return (element.outputs + element.inputs).firstNotNullOfOrNull { property ->
            when (val result = valueReader(property.path)) {
                is Result.Success -> result.data.value
                is Result.Failure -> null
            }
        }
    }

    abstract fun setValue(value: Any?)

    /**
     * Mutates the wrapper the reader returns for each readable output, in place. A failed
     * conversion, such as toInt on non-numeric text, leaves that output unchanged.
     */
    fun writeValues(value: Any?) {
        element.outputs.forEach { output ->
            when (val result = valueReader(output.path)) {
                is Result.Failure -> {
                    // outputs that cannot be read are skipped
                }
                is Result.Success -> {
                    val valueWrapper = result.data
                    try {
                        valueWrapper.value = castValue(value, valueWrapper.type)
                    } catch (_: Exception) {
                        //this means wrong value type
                    }
                }
            }
        }
    }

    companion object {
        /** The stored value as its type reads it; see castValue. */
        fun readValue(value: Any?, type: ValueType?): Any? = castValue(value, type)

        /**
         * Only strings are converted. "emptyValue" becomes null, BOOLEAN text is true only for
         * "true" in any case, and INTEGER text is parsed, so "42" gives 42.
         */
        fun castValue(value: Any?, type: ValueType?): Any? {
            if (value !is String) return value
            if (value == "emptyValue") return null
            return when (type) {
                ValueType.BOOLEAN -> value.toBoolean()
                ValueType.INTEGER -> value.toInt()
                else -> value
            }
        }
    }
}
