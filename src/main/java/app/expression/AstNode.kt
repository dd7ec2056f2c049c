package app.expression

import app.expression.token.NodeType

/**
 * One node of a parsed expression; which fields are set depends on type.
 */
class AstNode(val type: NodeType) {
    var value: Any? = null
    var operator: String? = null
    var left: AstNode? = null
    var right: AstNode? = null
    var condition: AstNode? = null
    var ifTrue: AstNode? = null
    var ifFalse: AstNode? = null
    var transform: String? = null
    var args: MutableList<AstNode>? = null
    var base: AstNode? = null
    var subject: AstNode? = null
    var predicate: AstNode? = null
    var implicit: Boolean? = null
    var keepRaw: Boolean? = null

    // the node this one hangs under while the parser builds the tree
    var parent: AstNode? = null
}
