package app.expression.token

/**
 * Holds both lexical tokens, such as punctuation, operators and literals, and parser positions
 * such as EXPECT_OPERAND or TERNARY_START.
 */
enum class TokenType {
    MEMBER_ACCESS,   //  .
    ELEMENT_SEPARATOR, //  ,
    CONDITIONAL_THEN, //  ?
    CONDITIONAL_ELSE, //  :
    REFERENCE,  //  #
    DOLLAR, //  $
    OPEN_BRACKET,
    CLOSE_BRACKET,
    OPEN_CURL,
    CLOSE_CURL,
    OPEN_PAREN,
    CLOSE_PAREN,
    UNARY_OP,   //  Unary operation such as !, -, + (optional) and +/- (optional).
    BINARY_OP, //  Binary mathematical, comparison or logical operator.
    LITERAL,   //  Boolean, number, string or date whole JSON objects/arrays
    IDENTIFIER,    //  A valid variable or function name, applies to both reference data variables and transformation identifiers.
    /**
     * Entries from here on name parser positions, many matching ParseState, not characters in the
     * source text.
     */
    EXPECT_OPERAND,
    EXPECT_BIN_OP,
    EXPECT_OBJ_KEY,
    EXPECT_KEY_VAL_SEP,
    POST_TRANSFORM_ARGS,
    TRAVERSE, // Array or Object index or member access.
    VARIABLE,
    ALIAS,
    FILTER_FIRST, // Always the first element of a filter.
    FILTER, // All elements following the first.
    SUBEXPRESSION, // Expression within a filter.
    TRANSFORM,
    ARG_VAL, // Transformation argument values.
    OBJ_START,
    OBJ_KEY, // Key for an Object element.
    OBJ_VAL,
    ARRAY_START,
    ARRAY_VAL,
    TERNARY_START,
    TERNARY_MID,
    TERNARY_END,
    COMPLETE,
    EMPTY
}
