package unnamed;

import app.expression.engine.runtime.core.BaseEvaluator;
import app.expression.engine.runtime.core.date.DateFormatter;
import app.date.modifier.DateModifier;
import app.expression.function.ArithmeticOps;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Each constant fixes one variant. invoke ignores the evaluator and takes its operands from
 * positions 0 and 1 of args, read through e.a0.h.x.
 */
public final class BinaryFunctionDispatcher extends e.f0.c.l implements Function2 {
    public static final BinaryFunctionDispatcher ADD_OPERATOR = new BinaryFunctionDispatcher(0);
    public static final BinaryFunctionDispatcher SUBTRACT_OPERATOR = new BinaryFunctionDispatcher(1);
    public static final BinaryFunctionDispatcher MULTIPLY_OPERATOR = new BinaryFunctionDispatcher(2);
    public static final BinaryFunctionDispatcher DIVIDE_OPERATOR = new BinaryFunctionDispatcher(3);
    public static final BinaryFunctionDispatcher MODULO_OPERATOR = new BinaryFunctionDispatcher(4);
    public static final BinaryFunctionDispatcher POWER_OPERATOR = new BinaryFunctionDispatcher(5);
    public static final BinaryFunctionDispatcher NEGATE_OPERATOR = new BinaryFunctionDispatcher(6);
    public final int variant;
    @Override
    public final Object invoke(Object evaluatorObject, Object argsObject) {
        Object result;
        switch(this.variant) {
            case 0: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                // When either operand is not a Number, a date paired with a DateModifier is tried
                // in both orders. Anything else falls back to string concatenation.
                if (!(first instanceof Number) || !(second instanceof Number)) {
                    DateFormatter.Companion dateFormatter = DateFormatter.instance;
                    if (first instanceof v0.d.a.s && second instanceof DateModifier) {
                        e.f0.c.k.c(first);
                        result = dateFormatter.applyModifier(dateFormatter.toDateTime(first), (DateModifier)second);
                        return result;
                    }

                    if (first instanceof DateModifier && second instanceof v0.d.a.s) {
                        e.f0.c.k.c(second);
                        // The modifier is on the left here, but the date still comes from the
                        // second operand, so this gives the same result as the reversed order.
                        result = dateFormatter.applyModifier(dateFormatter.toDateTime(second), (DateModifier)first);
                        return result;
                    }

                    // Java concatenation renders null as "null", so "a" and 1 give "a1", and "a"
                    // and null give "anull".
                    result = "" + first + second;
                    return result;
                }

                // Numbers are added as floats, so 2 and 3 give 5.0f, and 16777217 plus 0 gives
                // 16777216.0f because of float precision.
                result = ((Number)first).floatValue() + ((Number)second).floatValue();
                return result;
            }
            case 1: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                // Variants 1 to 5 pass both operands unchanged to ArithmeticOps, so its rules
                // decide how mixed types behave.
                ArithmeticOps ops = ArithmeticOps.instance;
                return ops.subtract(first, second);
            }
            case 2: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                return ArithmeticOps.instance.multiply(first, second);
            }
            case 3: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                return ArithmeticOps.instance.divide(first, second);
            }
            case 4: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                return ArithmeticOps.instance.remainder(first, second);
            }
            case 5: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                Object second = e.a0.h.x(args, 1);
                return ArithmeticOps.instance.power(first, second);
            }
            case 6: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                e.f0.c.k.e(evaluator, "<anonymous parameter 0>");
                e.f0.c.k.e(args, "args");
                Object first = e.a0.h.x(args, 0);
                // Only the first argument is read; any further entries in args have no effect.
                return ArithmeticOps.instance.abs(first);
            }
            default: {
                // Any other variant throws a NullPointerException.
                throw null;
            }
        }
    }

    public BinaryFunctionDispatcher(int variant) {
        super(2);
        this.variant = variant;
    }
}
