package app.expression

import app.expression.engine.runtime.core.date.DateFormatter
import app.expression.function.FTransformation
import app.expression.function.GrammarElement

/**
 * What every transform receives as its first argument: the grammar, the transforms, the date
 * formatter of the evaluation's time zone and the error callback.
 */
open class BaseEvaluator(
    val grammar: HashMap<String, GrammarElement>,
    val transforms: HashMap<String, FTransformation>,
    val dateFormatter: DateFormatter,
    val errorCb: (Throwable) -> Unit
)
