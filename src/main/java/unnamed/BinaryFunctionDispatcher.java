/*
 * Evaluates binary operators for an expression evaluator: each variant reads up to two operands
 * from an argument list and either adds them itself or hands them to one ArithmeticOps operation.
 * Addition sums two numbers as floats. It applies a DateModifier to a ZonedDateTime with the
 * operands in either order, and otherwise joins both operands as text. The other variants pass the
 * operands to subtract, multiply, divide, remainder or power; variant 6 passes only the first
 * operand, to abs. Instances hold nothing but the variant, so the shared constants can be reused
 * across calls.
 */
package unnamed;

import app.expression.BaseEvaluator;
import app.expression.engine.runtime.core.date.DateFormatter;
import app.date.modifier.DateModifier;
import app.expression.function.ArithmeticOps;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.ZonedDateTime;

/**
 * Each constant fixes one variant. invoke ignores the evaluator and takes its operands from
 * positions 0 and 1 of args, read through CollectionsKt.getOrNull.
 */
public final class BinaryFunctionDispatcher extends Lambda implements Function2 {
    public static final BinaryFunctionDispatcher ADD_OPERATOR = new BinaryFunctionDispatcher(0);
    public static final BinaryFunctionDispatcher SUBTRACT_OPERATOR = new BinaryFunctionDispatcher(1);
    public static final BinaryFunctionDispatcher MULTIPLY_OPERATOR = new BinaryFunctionDispatcher(2);
    public static final BinaryFunctionDispatcher DIVIDE_OPERATOR = new BinaryFunctionDispatcher(3);
    public static final BinaryFunctionDispatcher MODULO_OPERATOR = new BinaryFunctionDispatcher(4);
    public static final BinaryFunctionDispatcher POWER_OPERATOR = new BinaryFunctionDispatcher(5);
    public static final BinaryFunctionDispatcher NEGATE_OPERATOR = new BinaryFunctionDispatcher(6);
    /**
     * Selects the switch branch in invoke; the constants use 0 to 6, and any other value makes
     * invoke throw NullPointerException.
     */
    public final int variant;
    @Override
    public final Object invoke(Object evaluatorObject, Object argsObject) {
        Object result;
        switch(this.variant) {
            case 0: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                // Throws at once if the evaluator or the list is null, before any operand is read.
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                // getOrNull yields null for a missing index, so a one-element list gives a null
                // second operand and the sum falls through to text: [1] gives "1null".
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                // Arithmetic needs both operands to be Numbers; a Number paired with anything
                // else, a date included, drops to the date checks and then to text.
                if (!(first instanceof Number) || !(second instanceof Number)) {
                    DateFormatter dateFormatter = DateFormatter.instance;
                    // The modifier goes to applyModifier together with the converted date
                    // whichever side each stands on, so date plus modifier and modifier plus date
                    // reach the same call.
                    if (first instanceof ZonedDateTime && second instanceof DateModifier) {
                        Intrinsics.checkNotNull(first);
                        result = dateFormatter.applyModifier(dateFormatter.toDateTime(first), (DateModifier)second);
                        return result;
                    }

                    if (first instanceof DateModifier && second instanceof ZonedDateTime) {
                        Intrinsics.checkNotNull(second);
                        result = dateFormatter.applyModifier(dateFormatter.toDateTime(second), (DateModifier)first);
                        return result;
                    }

                    // Fallback concatenation: string conversion writes null as "null", so "a" and
                    // 2 give "a2", and null and "b" give "nullb".
                    result = "" + first + second;
                    return result;
                }

                // Both operands are widened to float before adding, so the result is a boxed Float
                // even for integers: 2 and 3 give 5.0.
                result = ((Number)first).floatValue() + ((Number)second).floatValue();
                return result;
            }
            // Variants 1 to 5 read operands the same way as variant 0 but leave all type handling,
            // null operands included, to ArithmeticOps.
            case 1: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                ArithmeticOps ops = ArithmeticOps.INSTANCE;
                return ops.subtract(first, second);
            }
            case 2: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                return ArithmeticOps.INSTANCE.multiply(first, second);
            }
            case 3: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                return ArithmeticOps.INSTANCE.divide(first, second);
            }
            case 4: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                return ArithmeticOps.INSTANCE.remainder(first, second);
            }
            case 5: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                Object second = CollectionsKt.getOrNull(args, 1);
                return ArithmeticOps.INSTANCE.power(first, second);
            }
            // Only position 0 is read and passed to abs; an empty list passes null.
            case 6: {
                BaseEvaluator evaluator = (BaseEvaluator)evaluatorObject;
                List args = (List)argsObject;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object first = CollectionsKt.getOrNull(args, 0);
                return ArithmeticOps.INSTANCE.abs(first);
            }
            default: {
                throw null;
            }
        }
    }

    public BinaryFunctionDispatcher(int variant) {
        // Declares arity 2, matching the evaluator and argument list that invoke takes.
        super(2);
        this.variant = variant;
    }
}
