package app.expression.function

import app.expression.token.TokenMapping

// Grammar element data structure with optional eval function.
data class GrammarElement(
    val type: TokenMapping, val precedence: Int = 0,
    val eval: (Any?, Any?) -> Any? = { _, _ -> Unit }
)
