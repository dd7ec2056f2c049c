package app.expression.function

import app.expression.BaseEvaluator

/**
 * A transform callable from an expression: gets the evaluator and the evaluated arguments.
 */
typealias FTransformation = (BaseEvaluator, List<Any?>) -> Any?
