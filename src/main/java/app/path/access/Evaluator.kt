/*
 * Evaluates parsed expression trees against a fixed root object and a current element. Results are
 * either plain values or Accessor wrappers that expose a getter and sometimes a setter. evaluate
 * finds the node type in EVALUATORS, runs the matching function and normalizes the result unless
 * the node is marked keepRaw. Each thrown error becomes an EvalError passed to errorCb, and the
 * result is null. Node functions recurse through evaluate, so a failing subtree yields null only
 * for itself. Filter predicates share state through the mutable it field, which filterEval swaps
 * per element and then restores.
 */
package app.path.access

import app.error.EvalError
import app.error.IndexException
import app.error.UnknownTransformException
import app.path.Accessor
import app.expression.AstNode
import app.expression.BaseEvaluator
import app.expression.engine.runtime.core.date.DateFormatter
import app.expression.function.FTransformation
import app.expression.function.GrammarElement
import app.expression.token.IndexAnchor
import app.expression.token.NodeType
import java.util.Date
import java.util.Objects
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.TemporalAccessor

/**
 * The it argument only seeds the mutable field below. The default callback discards errors, so
 * failures then show only as null results.
 */
class Evaluator(
    grammar: HashMap<String, GrammarElement> = HashMap(),
    transforms: HashMap<String, FTransformation> = HashMap(),
    val root: Any? = null, it: Any? = null,
    dates: DateFormatter = DateFormatter(null),
    errorCb: (Throwable) -> Unit = ErrorIgnorer.ignoreError)
    : BaseEvaluator(grammar, transforms, dates, errorCb) {

    // current element while a filter predicate is evaluated
    var it: Any? = it

    fun evaluate(ast: AstNode?): Any? {
        // A null node throws NullPointerException here, outside the try, so it is not passed to
        // errorCb.
        Objects.requireNonNull(ast, "Cannot resolve value from null Node.")
        return try {
            // A node type missing from EVALUATORS fails on the !!, and like any error below it is
            // reported and turned into null.
            var unwrapped = EVALUATORS[ast!!.type]!!.invoke(this, ast)
            // A null keepRaw counts as false, so results are normalized unless a node opts out, as
            // the left side of := does.
            if (!(ast.keepRaw ?: false)) {
                unwrapped = normalize(unwrapped)
            }
            unwrapped
        } catch (t: Throwable) {
            val error: EvalError = EvalError("Unexpected error on evaluation: ${t.message}", t)
            errorCb(error)
            null
        }
    }

    /**
     * Whole numbers become Int by comparing at float precision: 3.0 gives 3, while 3.5 stays 3.5
     * because 3.0f differs from 3.5f. Date values and non-zoned temporals go through the date
     * formatter, and ZonedDateTime passes unchanged.
     */
    fun normalize(value: Any?): Any? {
        val unwrapped = unwrap(value)
        return when (unwrapped) {
            is Number -> if (unwrapped.toInt().toFloat().compareTo(unwrapped.toFloat()) == 0) {
                unwrapped.toInt()
            } else {
                unwrapped
            }
            is TemporalAccessor -> if (unwrapped is ZonedDateTime) unwrapped else dateFormatter.toDateTime(unwrapped)
            is Date -> dateFormatter.toDateTime(unwrapped)
            else -> unwrapped
        }
    }

    class ArrayLiteralEval private constructor() {
        companion object {
            val arrayLiteralEval: (Evaluator, AstNode) -> Any? = {
                that: Evaluator, ast: AstNode -> evaluateAll(that, ast.value as List<AstNode>)
            }
        }
    }

    class ObjectLiteralEval private constructor() {
        companion object {
            /**
             * Each entry is evaluated on its own, so a failing value maps its key to null instead
             * of dropping the key.
             */
            val objectLiteralEval: (Evaluator, AstNode) -> Any? = {
                that: Evaluator, ast: AstNode -> (ast.value!! as Map<String, AstNode>)
                    .map { it.key to that.evaluate(it.value) }
                    .toMap()
            }
        }
    }

    class SimpleNodeEval private constructor() {
        companion object {
            val binaryEval: (Evaluator, AstNode) -> Any? = {
                that: Evaluator, ast: AstNode ->
                if (":=" == ast.operator) {
                    // A raw target skips unwrap and normalize, so the grammar element gets what
                    // the target's evaluator returned. The flag stays set on the node for later
                    // runs.
                    ast.left!!.keepRaw = true
                }
                that.grammar[ast.operator]!!.eval(that.evaluate(ast.left!!), that.evaluate(ast.right!!))
            }
            /**
             * Only null and false are falsy, so 0 or an empty string takes the true branch. With
             * no ifTrue node, the predicate value itself is returned.
             */
            val conditionalEval: (Evaluator, AstNode) -> Any? = {
                    that: Evaluator, ast: AstNode ->
                val predicate = that.evaluate(ast.condition!!)
                (if ((predicate != null && predicate != false)) {
                    (if (ast.ifTrue != null) that.evaluate(ast.ifTrue!!) else predicate)
                } else {
                    // A falsy predicate needs an ifFalse node; without one, the !! error becomes a
                    // null result.
                    that.evaluate(ast.ifFalse!!)
                })
            }
            val literalEval: (Evaluator, AstNode) -> Any? = {
                    that: Evaluator, ast: AstNode -> that.normalize(ast.value)
            }
            /**
             * Arguments are evaluated left to right before the transform runs. An unknown name
             * throws, which evaluate turns into null.
             */
            val transformEval: (Evaluator, AstNode) -> Any? = {
                    that: Evaluator, ast: AstNode ->
                (that.transforms[ast.transform] ?: throw UnknownTransformException("Transform '${ast.transform}' is not defined."))
                    .invoke(that, evaluateAll(that, ast.args!!).toList())
            }
            /**
             * A unary operator uses its grammar entry with a null left operand.
             */
            val unaryEval: (Evaluator, AstNode) -> Any? = {
                    that: Evaluator, ast: AstNode -> that.grammar[ast.operator]!!.eval(null, that.evaluate(ast.right!!))
            }
        }
    }

    class AccessEval private constructor() {
        companion object {
            /**
             * Returns an Accessor that evaluate passes through normalize unless the node is raw. A
             * null base gives null, not an error.
             */
            val identifierEval: (Evaluator, AstNode) -> Accessor? = {
                    that: Evaluator, ast: AstNode
                ->
                // an implicit identifier reads from the current filter element, falling back to the root
                val base = if (ast.base != null) that.evaluate(ast.base!!) else ((if (ast.implicit ?: false) that.it
                else that.root) ?: that.root)
                if (base == null) null else {
                    // A bare implicit it yields the base itself with no setter. When the it field
                    // is null the base is root, so it reads the root.
                    if ("it" == ast.value && (ast.implicit ?: false) && ast.base == null)
                        Accessor(base, ValueSupplier(base))
                    else
                        propertyOf(base, ast.value as String)
                }
            }
            /**
             * Implicit nodes filter by predicate. Otherwise the predicate is an index or key,
             * evaluated with the outer it.
             */
            val filterEval: (Evaluator, AstNode) -> Accessor? = {
                    that: Evaluator, ast: AstNode ->
                val filtered = that.evaluate(ast.subject!!)
                if (filtered == null) {
                    null
                } else {
                    if (ast.implicit ?: false){
                        val predicate = ast.predicate!!
                        // When value is true, only the first match is returned; otherwise all
                        // matches are collected.
                        val singleValue = ast.value == true
                        val falsySet: Array<Boolean?> = arrayOf(null, false)
                        val item: Any? = that.it
                        // Array elements get setters that write back into the array. A
                        // non-collection subject becomes one element, so the predicate tests the
                        // subject itself.
                        val elements: List<Accessor> = when (val holder = unwrap(filtered)) {
                            is Array<*> -> (holder as Array<Any?>).mapIndexed {
                                    i, _ -> Accessor(holder, ArrayElementSupplier(holder, i), ArrayElementSetter(holder, i))
                            }
                            is Collection<*> -> (holder as Collection<Any?>).mapIndexed {
                                    i, _ -> indexedView(holder, i)
                            }
                            else -> listOf(
                                Accessor(null, ConstantSupplier(holder))
                            )
                        }
                        var result: Accessor?
                        if (singleValue) {
                            // first throws when nothing matches, which evaluate turns into null;
                            // finally restores it in both cases.
                            result = try {
                                elements.first {
                                    that.it = it.getter.invoke()
                                    // A predicate that fails evaluates to null, which rejects the
                                    // element.
                                    !falsySet.contains(that.evaluate(predicate))
                                }
                            } finally {
                                that.it = item
                            }
                        } else {
                            // Matches are unwrapped into a list behind an Accessor built without a
                            // setter.
                            val supplier = ListSupplier(elements
                                .filter { that.it = it.getter.invoke(); !falsySet.contains(that.evaluate(predicate)) }
                                .map { unwrap(it) })
                            result = Accessor(null, supplier)
                        }
                        // Restores the outer element so enclosing filters and later identifiers
                        // see their own context.
                        that.it = item
                        result
                    } else {
                        val indexExpr: Any? = that.evaluate(ast.predicate!!)
                        if (indexExpr is IndexAnchor) {
                            val rel: IndexAnchor = indexExpr
                            val holder: Any? = unwrap(filtered)
                            if (holder is Array<*>) {
                                val arr: Array<Any?> = holder as Array<Any?>
                                // Negative offsets count from the end: size 5 with offset -2 gives
                                // index 3. No bounds check happens here.
                                val i: Int = if (rel.offset < 0) arr.size - Math.abs(rel.offset) else rel.offset
                                Accessor(arr, ArrayElementSupplier(arr, i), ArrayElementSetter(arr, i))
                            } else if (holder is Collection<*>) {
                                val coll: Collection<Any?> = holder as Collection<Any?>
                                val i: Int = if (rel.offset < 0) coll.size - Math.abs(rel.offset) else rel.offset
                                indexedView(coll, i)
                            } else {
                                throw IndexException("Cannot read indexed element '$rel' of $holder")
                            }
                        } else if (indexExpr is Number) {
                            // Numeric indexes are truncated, so 1.9 selects element 1.
                            indexedElement(filtered, indexExpr.toInt())
                        } else if (indexExpr is String) {
                            val property = indexExpr
                            val substituted: Any? = unwrap(filtered)
                            when {
                                // A scalar subject gives an Accessor on NullSupplier for any key,
                                // not an error.
                                isScalar(substituted) -> {
                                    Accessor(filtered, NullSupplier)
                                }
                                substituted is Array<*> || substituted is Collection<*> -> {
                                    // The key must parse as an integer, so "2" selects index 2.
                                    // Any other key makes parseInt throw, and the result becomes
                                    // null.
                                    indexedElement(substituted, Integer.parseInt(property))
                                }
                                else -> {
                                    propertyOf(substituted, property)
                                }
                            }
                        } else {
                            // An index of any other type, such as a boolean, evaluates to null.
                            null
                        }
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Evaluates nodes in list order; a failing node leaves null in its slot, so the list
         * length is kept.
         */
        fun evaluateAll(that: Evaluator, nodes: List<AstNode>): List<Any?> = nodes.map(that::evaluate)
        /**
         * Identifier and filter entries return Accessors, while the rest return values that are
         * normalized directly.
         */
        val EVALUATORS: Map<NodeType, (Evaluator, AstNode) -> Any?> = mapOf(
            Pair(NodeType.ARRAY_LITERAL, ArrayLiteralEval.arrayLiteralEval),
            Pair(NodeType.BINARY_EXPRESSION, SimpleNodeEval.binaryEval),
            Pair(NodeType.CONDITIONAL_EXPRESSION, SimpleNodeEval.conditionalEval),
            Pair(NodeType.FILTER_EXPRESSION, AccessEval.filterEval),
            Pair(NodeType.IDENTIFIER, AccessEval.identifierEval),
            Pair(NodeType.LITERAL, SimpleNodeEval.literalEval),
            Pair(NodeType.OBJECT_LITERAL, ObjectLiteralEval.objectLiteralEval),
            Pair(NodeType.TRANSFORM, SimpleNodeEval.transformEval),
            Pair(NodeType.UNARY_EXPRESSION, SimpleNodeEval.unaryEval)
        )
    }
}
