/*
 * Parses with a table-driven state machine: STATES gives, for each ParseState, the token types it
 * takes, the next state and an optional handler that edits the tree. Nodes are placed relative to
 * cursor, and binaryOp reshapes the tree by the precedence read from grammar. In states with a
 * subHandler every token goes to a child parser whose stop map is that state's endStates. When the
 * child reports a stop, its tree goes to the subHandler and the parent moves to the reported
 * state. All tokens go through accept, then build is called once.
 */
package expr.parser

import app.expression.AstNode
import app.expression.Token
import app.expression.error.ParseException
import app.expression.function.GrammarElement
import app.expression.token.NodeType
import app.expression.token.ParseState
import app.expression.token.TokenMapping

/**
 * Builds an expression tree from tokens fed one at a time through accept; build returns the tree
 * (null for an empty expression).
 *
 * A sub-expression (parentheses, arguments, array and object values, filters, the branches of a
 * conditional) is handed to a nested parser, which stops at the first token found in stopMap that
 * it cannot take itself and reports the state its parent goes on with.
 */
class ExpressionParser(
    private val grammar: HashMap<String, GrammarElement>,
    private var exprStr: String,
    private val stopMap: HashMap<TokenMapping, ParseState>
) {
    /**
     * A null toState keeps the current state, as after a unary operator; a null handler falls back
     * to DEFAULT_HANDLERS for the token type.
     */
    private class Transition(val toState: ParseState?, val handler: ((ExpressionParser, Token) -> Unit)? = null)

    /**
     * completable marks where build may end a non-empty expression; null endStates makes the child
     * use this parser's own stop map and pass its stop straight up.
     */
    private class StateInfo(
        val tokenTypes: Map<TokenMapping, Transition> = emptyMap(),
        val completable: Boolean = false,
        val subHandler: ((ExpressionParser, AstNode?) -> Unit)? = null,
        val endStates: Map<TokenMapping, ParseState>? = null
    )

    private var state = ParseState.EXPECT_OPERAND
    /**
     * Root of the tree; replaced whenever a node goes above it, such as a binary operator, a
     * conditional, or a wrap by a dot or a filter.
     */
    private var tree: AstNode? = null
    /**
     * Last placed node, where the next operand attaches as the right child; it stays null until a
     * node is placed, which is how build spots an empty expression.
     */
    private var cursor: AstNode? = null
    private var subParser: ExpressionParser? = null
    /**
     * Set once the child uses this parser's stop map, so the child's stop ends this parser too.
     */
    private var parentStop = false
    private var implicit = false
    /**
     * Set by a dot after a complete operand, so the next identifier wraps the cursor as its base.
     */
    private var nextIdentEncapsulate = false
    /**
     * Set by a leading dot or a dot after an operator, so the next identifier reads the filter's
     * current element.
     */
    private var nextIdentImplicit = false
    private var currentObjKey: String? = null

    /** True when the expression reads the current element of an enclosing filter. */
    fun isImplicit(): Boolean = implicit

    /**
     * Returns the state the parent parser goes on with when this token ends this parser's
     * expression, else null.
     */
    fun accept(token: Token): ParseState? {
        // STATES has no entry for COMPLETE, so this check also guards the lookup below.
        if (state == ParseState.COMPLETE) throw ParseException("Cannot add a new token to a completed parser")
        val info = STATES.getValue(state)
        // The text before this token becomes the child's prefix, so its error messages show the
        // expression from the start.
        val startExpr = exprStr
        exprStr += token.text
        if (info.subHandler != null) {
            if (subParser == null) startSubExpression(startExpr, info)
            val stopState = subParser!!.accept(token)
            if (stopState != null) {
                // Runs while state is still the sub-expression state, so the right subHandler is
                // picked; in ARG_VAL a comma stores the argument and the state stays ARG_VAL, so
                // the next token opens a new child.
                endSubExpression()
                if (parentStop) return stopState
                state = stopState
            }
        } else if (info.tokenTypes.containsKey(token.type)) {
            val transition = info.tokenTypes.getValue(token.type)
            (transition.handler ?: DEFAULT_HANDLERS[token.type])?.invoke(this, token)
            if (transition.toState != null) state = transition.toState
        } else if (stopMap.containsKey(token.type)) {
            return stopMap.getValue(token.type)
        } else {
            throw ParseException("Token ${token.text} (${token.type}) unexpected in expression: $exprStr")
        }
        return null
    }

    /**
     * With no node placed it returns null without the completable check; otherwise ending in a
     * state such as EXPECT_OPERAND, as in a + with nothing after, throws. A child still open, such
     * as a ternary's else branch, is closed first so its tree is attached.
     */
    fun build(): AstNode? {
        if (cursor != null && !STATES.getValue(state).completable) {
            throw ParseException("Unexpected end of expression: $exprStr")
        }
        if (subParser != null) endSubExpression()
        state = ParseState.COMPLETE
        return if (cursor != null) tree else null
    }

    /**
     * Only TERNARY_END lacks endStates, so an else branch runs until whatever ends this parser;
     * repeated, this makes a ? b : c ? d : e group as a ? b : (c ? d : e).
     */
    private fun startSubExpression(startExpr: String, info: StateInfo) {
        var endStates = info.endStates
        if (endStates == null) {
            parentStop = true
            endStates = stopMap
        }
        subParser = ExpressionParser(grammar, startExpr, HashMap(endStates))
    }

    private fun endSubExpression() {
        val sub = subParser!!
        subParser = null
        val ast = sub.build()
        // The FILTER node keeps the child's implicit flag and does not pass it up, so in a[.x ==
        // 1] only the filter is marked.
        if (state == ParseState.FILTER_ALL) {
            filter(ast, sub.isImplicit())
        } else {
            // an implicit read inside parentheses or arguments still belongs to the enclosing filter
            if (sub.isImplicit()) implicit = true
            STATES.getValue(state).subHandler!!.invoke(this, ast)
        }
    }

    private fun placeAtCursor(node: AstNode) {
        val current = cursor
        if (current == null) {
            tree = node
        } else {
            current.right = node
            node.parent = current
        }
        cursor = node
    }

    /**
     * The node takes the old cursor's slot at its parent, or becomes the root when the cursor had
     * no parent; callers store the old cursor in the node before calling.
     */
    private fun placeBeforeCursor(node: AstNode) {
        cursor = cursor?.parent
        placeAtCursor(node)
    }

    private fun precedenceOf(operator: String?): Int = grammar[operator]?.precedence ?: 0

    // --- token handlers ---

    private fun literal(token: Token) {
        placeAtCursor(AstNode(NodeType.LITERAL).also { it.value = token.value })
    }

    private fun identifier(token: Token) {
        val node = AstNode(NodeType.IDENTIFIER).also { it.value = token.value }
        // a.b becomes an IDENTIFIER b whose base is a, in a's place.
        if (nextIdentEncapsulate) {
            node.base = cursor
            placeBeforeCursor(node)
            nextIdentEncapsulate = false
        } else {
            if (nextIdentImplicit || token.value == "it") {
                node.implicit = true
                implicit = true
            }
            nextIdentImplicit = false
            placeAtCursor(node)
        }
    }

    private fun unaryOp(token: Token) {
        placeAtCursor(AstNode(NodeType.UNARY_EXPRESSION).also { it.operator = token.value as String })
    }

    private fun binaryOp(token: Token) {
        val operator = token.value as String
        val precedence = precedenceOf(operator)
        // The new node takes the whole subtree as its left operand. For a * b + c the walk climbs
        // from b to * and the + node becomes root; for a + b * c it stops at +, and * takes only b
        // as +'s right child.
        var parent = cursor?.parent
        while (parent?.operator != null && precedenceOf(parent.operator) >= precedence) {
            cursor = parent
            parent = parent.parent
        }
        val node = AstNode(NodeType.BINARY_EXPRESSION).also {
            it.operator = operator
            it.left = cursor
        }
        cursor?.parent = node
        cursor = parent
        placeAtCursor(node)
    }

    private fun memberAccess() {
        val current = cursor
        // A complete operand is anything but a unary node or a binary node still missing its right
        // side; so a.b wraps a, while .b at the start or in a + .b reads the current element.
        nextIdentEncapsulate = current != null && current.type != NodeType.UNARY_EXPRESSION &&
            (current.type != NodeType.BINARY_EXPRESSION || current.right != null)
        nextIdentImplicit = current == null || !nextIdentEncapsulate
        if (nextIdentImplicit) implicit = true
    }

    private fun functionCall() {
        val node = AstNode(NodeType.TRANSFORM).also {
            // The cursor is the identifier just read, so its value becomes the function name, and
            // the TRANSFORM node takes its place with an empty argument list for ARG_VAL to fill.
            it.transform = cursor?.value as String?
            it.args = mutableListOf()
        }
        placeBeforeCursor(node)
    }

    private fun objectStart() {
        placeAtCursor(AstNode(NodeType.OBJECT_LITERAL).also { it.value = LinkedHashMap<String, AstNode>() })
    }

    private fun arrayStart() {
        placeAtCursor(AstNode(NodeType.ARRAY_LITERAL).also { it.value = mutableListOf<AstNode>() })
    }

    private fun ternaryStart() {
        // The whole tree so far becomes the condition, so a + b ? x : y tests a + b.
        tree = AstNode(NodeType.CONDITIONAL_EXPRESSION).also { it.condition = tree }
        cursor = tree
    }

    // --- sub-expression handlers ---

    private fun subExpression(ast: AstNode?) {
        if (ast != null) placeAtCursor(ast)
    }

    private fun argValue(ast: AstNode?) {
        // An empty child adds nothing, so f() gets no arguments and f(a,) gets one.
        if (ast != null) cursor!!.args!!.add(ast)
    }

    @Suppress("UNCHECKED_CAST")
    private fun objectValue(ast: AstNode?) {
        // A repeated key replaces the earlier value at its first position in the LinkedHashMap; an
        // empty value, as in {a:}, drops the key.
        if (ast != null) (cursor!!.value as MutableMap<String, AstNode>)[currentObjKey!!] = ast
    }

    @Suppress("UNCHECKED_CAST")
    private fun arrayValue(ast: AstNode?) {
        if (ast != null) (cursor!!.value as MutableList<AstNode>).add(ast)
    }

    private fun filter(ast: AstNode?, implicitPredicate: Boolean) {
        val node = AstNode(NodeType.FILTER_EXPRESSION).also {
            it.subject = cursor
            it.predicate = ast
            it.implicit = implicitPredicate
            // State then returns to IDENTIFIER, so a[.x][0].y chains, with y wrapping the filter
            // as its base.
            it.value = false
        }
        placeBeforeCursor(node)
    }

    private fun ternaryMid(ast: AstNode?) {
        cursor!!.ifTrue = ast
    }

    private fun ternaryEnd(ast: AstNode?) {
        cursor!!.ifFalse = ast
    }

    companion object {
        /**
         * Token types not listed, such as OPEN_PAREN in EXPECT_OPERAND, only change the state.
         */
        private val DEFAULT_HANDLERS: Map<TokenMapping, (ExpressionParser, Token) -> Unit> = mapOf(
            TokenMapping.LITERAL to { p, t -> p.literal(t) },
            TokenMapping.IDENTIFIER to { p, t -> p.identifier(t) },
            TokenMapping.UNARY_OP to { p, t -> p.unaryOp(t) },
            TokenMapping.BINARY_OP to { p, t -> p.binaryOp(t) },
            TokenMapping.MEMBER_ACCESS to { p, _ -> p.memberAccess() }
        )

        private fun to(state: ParseState?, handler: ((ExpressionParser, Token) -> Unit)? = null) = Transition(state, handler)

        // A filter's predicate reads the current element (implicit) or picks an element by index;
        // endSubExpression hands it over with that flag.
        private val filterHandler: (ExpressionParser, AstNode?) -> Unit = { p, ast -> p.filter(ast, false) }

        /**
         * A child starts in EXPECT_OPERAND like the top parser. EXPECT_EXT_OP follows only a
         * call's closing parenthesis and, unlike IDENTIFIER, takes no new opening parenthesis. A
         * literal object key is stored as its text.
         */
        private val STATES: Map<ParseState, StateInfo> = mapOf(
            ParseState.EXPECT_OPERAND to StateInfo(
                tokenTypes = mapOf(
                    TokenMapping.LITERAL to to(ParseState.EXPECT_BIN_OP),
                    TokenMapping.IDENTIFIER to to(ParseState.IDENTIFIER),
                    TokenMapping.UNARY_OP to to(null),
                    TokenMapping.OPEN_PAREN to to(ParseState.SUBEXPRESSION),
                    TokenMapping.OPEN_CURL to to(ParseState.EXPECT_OBJ_KEY) { p, _ -> p.objectStart() },
                    TokenMapping.MEMBER_ACCESS to to(ParseState.TRAVERSE),
                    TokenMapping.OPEN_BRACKET to to(ParseState.ARRAY_VAL) { p, _ -> p.arrayStart() }
                )
            ),
            ParseState.EXPECT_BIN_OP to StateInfo(
                tokenTypes = mapOf(
                    TokenMapping.BINARY_OP to to(ParseState.EXPECT_OPERAND),
                    TokenMapping.MEMBER_ACCESS to to(ParseState.TRAVERSE),
                    TokenMapping.CONDITIONAL_THEN to to(ParseState.TERNARY_MID) { p, _ -> p.ternaryStart() }
                ),
                completable = true
            ),
            ParseState.EXPECT_OBJ_KEY to StateInfo(
                tokenTypes = mapOf(
                    TokenMapping.IDENTIFIER to to(ParseState.EXPECT_KEY_VAL_SEP) { p, t -> p.currentObjKey = t.value as String },
                    TokenMapping.LITERAL to to(ParseState.EXPECT_KEY_VAL_SEP) { p, t -> p.currentObjKey = t.value.toString() },
                    TokenMapping.CLOSE_CURL to to(ParseState.EXPECT_BIN_OP)
                )
            ),
            ParseState.EXPECT_KEY_VAL_SEP to StateInfo(
                tokenTypes = mapOf(TokenMapping.CONDITIONAL_ELSE to to(ParseState.OBJ_VAL))
            ),
            ParseState.EXPECT_EXT_OP to StateInfo(
                tokenTypes = mapOf(
                    TokenMapping.BINARY_OP to to(ParseState.EXPECT_OPERAND),
                    TokenMapping.MEMBER_ACCESS to to(ParseState.TRAVERSE),
                    TokenMapping.OPEN_BRACKET to to(ParseState.FILTER_ALL),
                    TokenMapping.CONDITIONAL_THEN to to(ParseState.TERNARY_MID) { p, _ -> p.ternaryStart() }
                ),
                completable = true
            ),
            ParseState.IDENTIFIER to StateInfo(
                tokenTypes = mapOf(
                    TokenMapping.BINARY_OP to to(ParseState.EXPECT_OPERAND),
                    TokenMapping.MEMBER_ACCESS to to(ParseState.TRAVERSE),
                    TokenMapping.OPEN_BRACKET to to(ParseState.FILTER_ALL),
                    TokenMapping.OPEN_PAREN to to(ParseState.ARG_VAL) { p, _ -> p.functionCall() },
                    TokenMapping.CONDITIONAL_THEN to to(ParseState.TERNARY_MID) { p, _ -> p.ternaryStart() }
                ),
                completable = true
            ),
            ParseState.TRAVERSE to StateInfo(
                tokenTypes = mapOf(TokenMapping.IDENTIFIER to to(ParseState.IDENTIFIER))
            ),
            ParseState.FILTER_ALL to StateInfo(
                subHandler = filterHandler,
                endStates = mapOf(TokenMapping.CLOSE_BRACKET to ParseState.IDENTIFIER)
            ),
            ParseState.SUBEXPRESSION to StateInfo(
                subHandler = { p, ast -> p.subExpression(ast) },
                endStates = mapOf(TokenMapping.CLOSE_PAREN to ParseState.EXPECT_BIN_OP)
            ),
            ParseState.ARG_VAL to StateInfo(
                subHandler = { p, ast -> p.argValue(ast) },
                endStates = mapOf(
                    TokenMapping.ELEMENT_SEPARATOR to ParseState.ARG_VAL,
                    TokenMapping.CLOSE_PAREN to ParseState.EXPECT_EXT_OP
                )
            ),
            ParseState.OBJ_VAL to StateInfo(
                subHandler = { p, ast -> p.objectValue(ast) },
                endStates = mapOf(
                    TokenMapping.ELEMENT_SEPARATOR to ParseState.EXPECT_OBJ_KEY,
                    TokenMapping.CLOSE_CURL to ParseState.EXPECT_BIN_OP
                )
            ),
            ParseState.ARRAY_VAL to StateInfo(
                subHandler = { p, ast -> p.arrayValue(ast) },
                endStates = mapOf(
                    TokenMapping.ELEMENT_SEPARATOR to ParseState.ARRAY_VAL,
                    TokenMapping.CLOSE_BRACKET to ParseState.EXPECT_BIN_OP
                )
            ),
            ParseState.TERNARY_MID to StateInfo(
                subHandler = { p, ast -> p.ternaryMid(ast) },
                endStates = mapOf(TokenMapping.CONDITIONAL_ELSE to ParseState.TERNARY_END)
            ),
            ParseState.TERNARY_END to StateInfo(
                subHandler = { p, ast -> p.ternaryEnd(ast) },
                completable = true
            )
        )
    }
}
