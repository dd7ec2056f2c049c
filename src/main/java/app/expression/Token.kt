package app.expression

import app.expression.token.TokenMapping

/**
 * One element of a tokenized expression: its grammar type, its parsed value and the raw text it
 * came from (with any whitespace that followed it).
 */
class Token(
    var type: TokenMapping,
    var value: Any?,
    var text: String
)
