/*
 * Declares evaluation of optional boolean expression strings against named wrapped values, with or
 * without an extra value.
 */
package app.expression

import com.evteren.reporting.editor.entity.ValueWrapper

interface ExpressionEvaluator {
    fun evaluateWithValue(expression: String?, value: Any?, valuesForEvaluator: Map<String, ValueWrapper>): Boolean
    fun evaluate(expression: String?, valuesForEvaluator: Map<String, ValueWrapper>): Boolean
}
