/*
 * Gathers what an expression engine knows: token text mapped to grammar elements, function names
 * mapped to transforms, optional aliases and an error handler. Engine builds its Tokenizer from
 * the operators and aliases. ExpressionParser takes a map of the same type as its grammar and
 * reads each binary operator's precedence from it. The maps are mutable HashMaps held as val, so
 * entries can still be added after construction.
 */
package expr

import app.expression.function.DayOfWeekFunction
import app.expression.function.FTransformation
import app.expression.function.GrammarElement
import app.expression.function.IsNonFiniteFunction
import app.expression.function.ParseDateFunction
import app.expression.function.RegexFunction
import app.expression.function.MillisBetweenFunction
import app.expression.function.SplitFunction
import app.expression.function.SumFunction
import app.expression.function.ToFloatFunction
import app.expression.token.TokenMapping
import app.path.access.ErrorIgnorer
import unnamed.BinaryFunctionDispatcher
import unnamed.DateFunction
import unnamed.DurationFunctions
import unnamed.OperatorDispatcher
import unnamed.StringCaseTransform
import unnamed.TemplateFunctions

/**
 * The grammar (symbols and operators with their precedence) and the transforms an Engine knows.
 */
class EngineConfig(
    val operators: HashMap<String, GrammarElement>,
    val functions: HashMap<String, FTransformation>,
    val aliases: HashMap<String, String> = HashMap(),
    val errorHandler: (Throwable) -> Unit = ErrorIgnorer.ignoreError
) {
    companion object {
        /**
         * Structural tokens carry only a token type; the parser's state table places them, and
         * precedence plays no part.
         */
        private fun symbol(type: TokenMapping) = GrammarElement(type)

        /**
         * Higher precedence binds tighter and equal levels group to the left in
         * ExpressionParser.binaryOp: with + at 30 and * at 40, a + b * c becomes a + (b * c),
         * while a * b + c builds a * b first.
         */
        private fun binary(precedence: Int, eval: (Any?, Any?) -> Any?) =
            GrammarElement(TokenMapping.BINARY_OP, precedence, eval)

        /**
         * A getter, so every read builds new HashMaps and a change made to one DEFAULT stays in
         * that copy. ! sits at Int.MAX_VALUE, so binaryOp always climbs past it and !a + b groups
         * as (!a) + b. Levels run 50, 40, 30, 20, 10, so a + 1 == b && c groups as ((a + 1) == b)
         * && c. Function keys are the names written before a call's parenthesis, which
         * ExpressionParser stores as the TRANSFORM node's transform.
         */
        val DEFAULT: EngineConfig
            get() = EngineConfig(
                operators = hashMapOf(
                    "." to symbol(TokenMapping.MEMBER_ACCESS),
                    "," to symbol(TokenMapping.ELEMENT_SEPARATOR),
                    "?" to symbol(TokenMapping.CONDITIONAL_THEN),
                    ":" to symbol(TokenMapping.CONDITIONAL_ELSE),
                    "[" to symbol(TokenMapping.OPEN_BRACKET),
                    "]" to symbol(TokenMapping.CLOSE_BRACKET),
                    "{" to symbol(TokenMapping.OPEN_CURL),
                    "}" to symbol(TokenMapping.CLOSE_CURL),
                    "(" to symbol(TokenMapping.OPEN_PAREN),
                    ")" to symbol(TokenMapping.CLOSE_PAREN),
                    "!" to GrammarElement(TokenMapping.UNARY_OP, Int.MAX_VALUE, OperatorDispatcher.IS_NULL_OPERATOR),
                    "+" to binary(30, OperatorDispatcher.ADD_OPERATOR),
                    "-" to binary(30, OperatorDispatcher.NOT_EQUALS_ZERO_OPERATOR),
                    "*" to binary(40, OperatorDispatcher.IS_NOT_BOOLEAN_OPERATOR),
                    "/" to binary(40, OperatorDispatcher.IS_BOOLEAN_OPERATOR),
                    "%" to binary(40, OperatorDispatcher.AS_STRING_OPERATOR),
                    "^" to binary(50, OperatorDispatcher.LOOKUP_OPERATOR),
                    "==" to binary(20, OperatorDispatcher.CONTAINS_OPERATOR),
                    "!=" to binary(20, OperatorDispatcher.NOT_OPERATOR),
                    ">" to binary(20, OperatorDispatcher.MATCHES_OPERATOR),
                    ">=" to binary(20, OperatorDispatcher.OR_OPERATOR),
                    "<" to binary(20, OperatorDispatcher.AND_OPERATOR),
                    "<=" to binary(20, OperatorDispatcher.IN_OPERATOR),
                    "in" to binary(20, OperatorDispatcher.NOT_IN_OPERATOR),
                    "!in" to binary(20, OperatorDispatcher.NOT_CONTAINS_OPERATOR),
                    "contains" to binary(20, OperatorDispatcher.EQUALS_OPERATOR),
                    "!contains" to binary(20, OperatorDispatcher.CONTAINS_NOT_OPERATOR),
                    "matches" to binary(20, OperatorDispatcher.NOT_EQUALS_OPERATOR),
                    "!matches" to binary(20, OperatorDispatcher.NOT_MATCHES_OPERATOR),
                    "&&" to binary(10, OperatorDispatcher.XOR_OPERATOR),
                    "||" to binary(10, OperatorDispatcher.COALESCE_OPERATOR)
                ),
                functions = hashMapOf(
                    "sum" to SumFunction.instance,
                    "toFloat" to ToFloatFunction.instance,
                    "isNotFinite" to IsNonFiniteFunction.instance,
                    "regex" to RegexFunction.instance,
                    "split" to SplitFunction.instance,
                    "millisBetween" to MillisBetweenFunction.instance,
                    "dayOfWeek" to DayOfWeekFunction.instance,
                    "parseDate" to ParseDateFunction.instance,
                    "now" to DateFunction.CURRENT_DATE,
                    "setDate" to DateFunction.DATE_CONVERTER,
                    "setTime" to DateFunction.DATE_PARSER,
                    "today" to DateFunction.DATE_FORMATTER,
                    "timeToday" to DateFunction.DATE_ZONE_CONVERTER,
                    "years" to DurationFunctions.PERIOD_YEARS,
                    "months" to DurationFunctions.PERIOD_MONTHS,
                    "days" to DurationFunctions.PERIOD_DAYS,
                    "businessDays" to DurationFunctions.PERIOD_BUSINESS_DAYS,
                    "hours" to DurationFunctions.PERIOD_HOURS,
                    "minutes" to DurationFunctions.PERIOD_MINUTES,
                    "seconds" to DurationFunctions.PERIOD_SECONDS,
                    "milliseconds" to DurationFunctions.PERIOD_MILLISECONDS,
                    "isoDate" to unnamed.DateFormatter.ZONED_ISO,
                    "formatDate" to unnamed.DateFormatter.FORMAT_OPTIONAL,
                    "formatDateTimeShort" to unnamed.DateFormatter.FORMAT_MINUTES,
                    "formatDateShort" to unnamed.DateFormatter.FORMAT_DATE,
                    "jsonEscape" to TemplateFunctions.JSON_ESCAPE,
                    "typeOf" to TemplateFunctions.TYPE_NAME,
                    "length" to TemplateFunctions.LENGTH,
                    "upper" to StringCaseTransform.UPPERCASE,
                    "lower" to StringCaseTransform.LOWERCASE,
                    "add" to BinaryFunctionDispatcher.ADD_OPERATOR,
                    "subtract" to BinaryFunctionDispatcher.SUBTRACT_OPERATOR,
                    "multiply" to BinaryFunctionDispatcher.MULTIPLY_OPERATOR,
                    "divide" to BinaryFunctionDispatcher.DIVIDE_OPERATOR,
                    "mod" to BinaryFunctionDispatcher.MODULO_OPERATOR,
                    "pow" to BinaryFunctionDispatcher.POWER_OPERATOR,
                    "abs" to BinaryFunctionDispatcher.NEGATE_OPERATOR
                )
            )
    }
}
