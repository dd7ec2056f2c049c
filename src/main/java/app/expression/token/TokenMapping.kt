package app.expression.token

/**
 * Ties each grammar symbol to its TokenType; GrammarElement stores one of these as its type.
 */
enum class TokenMapping(val tokenType: TokenType) {
    MEMBER_ACCESS(TokenType.MEMBER_ACCESS),                     //  .
    ELEMENT_SEPARATOR(TokenType.ELEMENT_SEPARATOR),             //  ,
    CONDITIONAL_THEN(TokenType.CONDITIONAL_THEN),               //  ?
    CONDITIONAL_ELSE(TokenType.CONDITIONAL_ELSE),               //  :
    REFERENCE(TokenType.REFERENCE),                           //  #
    /**
     * ALIAS has no source character of its own and maps to a TokenType entry listed among the
     * parser positions.
     */
    ALIAS(TokenType.ALIAS),
    DOLLAR(TokenType.DOLLAR),                                       //  $
    OPEN_BRACKET(TokenType.OPEN_BRACKET),                       //  [ (array open or filter syntax)
    CLOSE_BRACKET(TokenType.CLOSE_BRACKET),                     //  ]
    OPEN_CURL(TokenType.OPEN_CURL),                             //  {
    CLOSE_CURL(TokenType.CLOSE_CURL),                           //  }
    OPEN_PAREN(TokenType.OPEN_PAREN),                           //  (
    CLOSE_PAREN(TokenType.CLOSE_PAREN),                         //  )
    UNARY_OP(TokenType.UNARY_OP),                               //  Unary operation such as !, -, + (optional) and +/- (optional).
    BINARY_OP(TokenType.BINARY_OP),                             //  Binary mathematical, comparison or logical operator.
    LITERAL(TokenType.LITERAL),                                 //  Boolean, number, string or date whole JSON objects/arrays
    IDENTIFIER(TokenType.IDENTIFIER),                           //  A valid variable/function reference name such as a transformation identifier.
}
