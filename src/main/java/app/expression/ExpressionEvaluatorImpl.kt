/*
 * Evaluates a boolean expression string against a map of named values. Each map entry becomes a
 * nested map under the key "value", and a separate value is added to the context under "value"
 * unless the NoValue marker says there is none. The expression is tokenized, each token is fed to
 * a parser, and the built node goes to an Evaluator with the engine's operators, functions and a
 * date formatter for the configured zone. Parse errors go to the engine's error handler and give
 * false.
 */
package app.expression

import expr.Engine
import expr.EngineConfig
import app.error.EvalError
import app.path.access.Evaluator
import expr.parser.ExpressionParser
import app.expression.engine.runtime.core.date.DateFormatter
import com.evteren.reporting.editor.entity.ValueWrapper
import org.threeten.bp.ZoneId

class ExpressionEvaluatorImpl(private val timeZone: ZoneId = ZoneId.systemDefault()) : ExpressionEvaluator {
    // Marks a call without a "value" entry in the evaluation context.
    private object NoValue
    /**
     * Built on first use and reused by later calls.
     */
    private val engine by lazy { Engine(EngineConfig.DEFAULT) }

    override fun evaluateWithValue(expression: String?, value: Any?, valuesForEvaluator: Map<String, ValueWrapper>): Boolean =
        evaluateExpression(expression = expression, value = value, evaluationMap = valuesForEvaluator)

    override fun evaluate(expression: String?, valuesForEvaluator: Map<String, ValueWrapper>): Boolean =
        evaluateExpression(expression = expression, value = NoValue, evaluationMap = valuesForEvaluator)

    @Suppress("SimpleBooleanExpression")
    private fun evaluateExpression(expression: String?, value: Any?, evaluationMap: Map<String, ValueWrapper>): Boolean {
        // A null, empty or whitespace-only expression returns true without parsing.
        if (expression.isNullOrBlank()) return true

        timeZone.toString()
        // NoValue is matched by equality, so a null passed to evaluateWithValue still adds a
        // "value" entry mapped to null.
        val context: Map<String, Any?> = when (value) {
            NoValue -> evaluationMap.toEvaluatorValues()
            else -> evaluationMap.toEvaluatorValues() + ("value" to value)
        }

        val engine = this.engine
        val zoneId = timeZone.id
        val node = try {
            val parser = ExpressionParser(engine.config.operators, "", HashMap())
            val tokens = engine.tokenizer.tokenize(expression)
            for (token in tokens) {
                parser.accept(token)
            }
            parser.build()
        } catch (e: Throwable) {
            engine.errorHandler(EvalError("Could not parse expression '$expression'", e))
            null
        }

        val result = node?.let {
            Evaluator(
                engine.config.operators,
                engine.config.functions,
                context,
                dates = DateFormatter(zoneId),
                errorCb = engine.errorHandler
            ).evaluate(it)
        }

        // A null result, a failed parse or a non-Boolean result all give false.
        return result == true
    }

    /**
     * For example, key "a" wrapping 5 becomes "a" to a map of "value" to 5.
     */
    private fun Map<String, ValueWrapper>.toEvaluatorValues(): Map<String, Map<String, Any?>> =
        mapValues { listOf("value" to it.value.value).toMap() }
}
