package app.expression.token

/**
 * Kinds of node in a parsed expression, grouped below by the role each plays.
 */
enum class NodeType {
    // Mathematical Operations
    UNARY_EXPRESSION,
    BINARY_EXPRESSION,

    // Logical Operations
    CONDITIONAL_EXPRESSION, // Action if condition true, and else (optional).
    FILTER_EXPRESSION, // Include array elements that match condition.

    // Indirection, Assignment and Reference
    ALIAS_EXPRESSION, // Assignment of named groups or "aliases"
    IDENTIFIER, // Custom top-level data identifier.

    // Values and Transformations
    LITERAL, // Number, String or Date literal value.
    TRANSFORM,

    // Data Structures
    OBJECT_LITERAL, // Key/Value data structure.
    ARRAY_LITERAL
}
