/*
 * Evaluates one of 21 two-operand operators, chosen by the variant, on a left and a right value.
 * The variants cover case-insensitive text containment, regex tests, and comparisons built from
 * ArithmeticOps.equal, greaterThan and lessThan. Others cover membership in strings, arrays and
 * collections, the negations of these, boolean combination with null handling, addition that also
 * handles dates and text, and the remaining arithmetic passed to ArithmeticOps. Variants 8, 9, 11
 * and 12 are exact negations of 2, 0, 1 and 7, so a change to one branch usually needs the
 * matching change in its partner.
 */
package unnamed;

import app.expression.engine.runtime.core.date.DateFormatter;
import app.date.modifier.DateModifier;
import app.expression.function.ArithmeticOps;

import java.util.Collection;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.threeten.bp.ZonedDateTime;

public final class OperatorDispatcher extends Lambda<Object> implements Function2<Object, Object, Object> {
    public static final OperatorDispatcher EQUALS_OPERATOR = new OperatorDispatcher(0);
    public static final OperatorDispatcher NOT_EQUALS_OPERATOR = new OperatorDispatcher(1);
    public static final OperatorDispatcher CONTAINS_OPERATOR = new OperatorDispatcher(2);
    public static final OperatorDispatcher MATCHES_OPERATOR = new OperatorDispatcher(3);
    public static final OperatorDispatcher OR_OPERATOR = new OperatorDispatcher(4);
    public static final OperatorDispatcher AND_OPERATOR = new OperatorDispatcher(5);
    public static final OperatorDispatcher IN_OPERATOR = new OperatorDispatcher(6);
    public static final OperatorDispatcher NOT_IN_OPERATOR = new OperatorDispatcher(7);
    public static final OperatorDispatcher NOT_OPERATOR = new OperatorDispatcher(8);
    public static final OperatorDispatcher CONTAINS_NOT_OPERATOR = new OperatorDispatcher(9);
    public static final OperatorDispatcher IS_NULL_OPERATOR = new OperatorDispatcher(10);
    public static final OperatorDispatcher NOT_MATCHES_OPERATOR = new OperatorDispatcher(11);
    public static final OperatorDispatcher NOT_CONTAINS_OPERATOR = new OperatorDispatcher(12);
    public static final OperatorDispatcher XOR_OPERATOR = new OperatorDispatcher(13);
    public static final OperatorDispatcher COALESCE_OPERATOR = new OperatorDispatcher(14);
    public static final OperatorDispatcher ADD_OPERATOR = new OperatorDispatcher(15);
    public static final OperatorDispatcher NOT_EQUALS_ZERO_OPERATOR = new OperatorDispatcher(16);
    public static final OperatorDispatcher IS_NOT_BOOLEAN_OPERATOR = new OperatorDispatcher(17);
    public static final OperatorDispatcher IS_BOOLEAN_OPERATOR = new OperatorDispatcher(18);
    public static final OperatorDispatcher AS_STRING_OPERATOR = new OperatorDispatcher(19);
    public static final OperatorDispatcher LOOKUP_OPERATOR = new OperatorDispatcher(20);
    /**
     * Fixed at construction; the constants use 0 to 20, and any other value reaches the default
     * branch.
     */
    public final int variant;
    @Override
    public final Object invoke(Object left, Object right) {
        ArithmeticOps ops;
        switch (this.variant) {
            case 0: {
                // Both sides are lowercased with the default locale, so "ABC" and "abc" reach
                // StringsKt.contains as the same text. A null left becomes "null".
                if (right instanceof String) {
                    String leftText = String.valueOf(left).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(leftText, "(this as java.lang.String).toLowerCase()");
                    String rightText = ((String)right).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(rightText, "(this as java.lang.String).toLowerCase()");
                    return StringsKt.contains(leftText, rightText, false);
                }

                // A Regex right side is used as given, without lowercasing, and needs to match
                // only somewhere in the left text: Regex("b+") against "abb" gives true.
                if (right instanceof Regex) {
                    return ((Regex)right).containsMatchIn(String.valueOf(left));
                }

                // Any other right side, null included, gives false.
                return false;
            }
            // A String right side is compiled on each call and must match the whole left text, so
            // "a.c" matches "abc" but not "xabcx"; an invalid pattern throws
            // PatternSyntaxException.
            case 1: {
                if (right instanceof String) {
                    String patternText = (String)right;
                    Intrinsics.checkNotNullParameter(patternText, "pattern");
                    Pattern pattern = Pattern.compile(patternText);
                    Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                    Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                    String input = String.valueOf(left);
                    Intrinsics.checkNotNullParameter(input, "input");
                    return pattern.matcher(input).matches();
                }

                if (right instanceof String) {
                    String leftText = String.valueOf(left).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(leftText, "(this as java.lang.String).toLowerCase()");
                    String rightText = ((String)right).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(rightText, "(this as java.lang.String).toLowerCase()");
                    return StringsKt.contains(leftText, rightText, false);
                }

                // Unlike a String pattern, a Regex right side needs only a partial match.
                if (right instanceof Regex) {
                    return ((Regex)right).containsMatchIn(String.valueOf(left));
                }

                return false;
            }
            // Variants 2, 3 and 5 return the ArithmeticOps results directly, while 4 and 6 combine
            // equal with greaterThan or lessThan.
            case 2: {
                ops = ArithmeticOps.INSTANCE;
                return ops.equal(left, right);
            }
            case 3: {
                ops = ArithmeticOps.INSTANCE;
                return ops.greaterThan(left, right);
            }
            // True when equal or greaterThan holds; greaterThan is consulted only when equal
            // returns false.
            case 4: {
                ops = ArithmeticOps.INSTANCE;
                if (!ops.equal(left, right)) {
                    if (!ops.greaterThan(left, right)) {
                        return false;
                    }
                }

                return true;
            }
            case 5: {
                ops = ArithmeticOps.INSTANCE;
                return ops.lessThan(left, right);
            }
            // Same shape as variant 4, with lessThan in place of greaterThan.
            case 6: {
                ops = ArithmeticOps.INSTANCE;
                if (!ops.equal(left, right)) {
                    if (!ops.lessThan(left, right)) {
                        return false;
                    }
                }

                return true;
            }
            // Membership test: a String right side is searched case-sensitively for the left's
            // text, so "ab" in "cabd" is true but "AB" in "cabd" is not; a null left is searched
            // for as "null".
            case 7: {
                if (right instanceof String) {
                    return StringsKt.contains((String)right, String.valueOf(left), false);
                }

                // Arrays and collections compare their elements by equals, without the case
                // folding used for text.
                if (right instanceof Object[]) {
                    return ArraysKt.contains((Object[])right, left);
                }

                if (right instanceof Collection) {
                    return ((Collection)right).contains(left);
                }

                // Other right sides, null included, give false, so variant 12 gives true for them.
                return false;
            }
            case 8: {
                ops = ArithmeticOps.INSTANCE;
                // XOR with true flips the result, making this the negation of variant 2.
                return ops.equal(left, right) ^ true;
            }
            // Negation of variant 0 in every case, including true for a right side that is neither
            // String nor Regex.
            case 9: {
                if (right instanceof String) {
                    String leftText = String.valueOf(left).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(leftText, "(this as java.lang.String).toLowerCase()");
                    String rightText = ((String)right).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(rightText, "(this as java.lang.String).toLowerCase()");
                    return StringsKt.contains(leftText, rightText, false) ^ true;
                }

                if (right instanceof Regex) {
                    return ((Regex)right).containsMatchIn(String.valueOf(left)) ^ true;
                }

                return true;
            }
            // Reads only the right side: a Boolean gives its negation, and anything else gives
            // true only for null, so false gives true, null gives true and "" gives false.
            case 10: {
                if (!(right instanceof Boolean)) {
                    return right == null;
                }

                return ((Boolean)right).booleanValue() ^ true;
            }
            // Negation of variant 1, keeping the full-match rule for a String pattern and the
            // partial match for a Regex.
            case 11: {
                if (right instanceof String) {
                    String patternText = (String)right;
                    Intrinsics.checkNotNullParameter(patternText, "pattern");
                    Pattern pattern = Pattern.compile(patternText);
                    Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                    Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                    String input = String.valueOf(left);
                    Intrinsics.checkNotNullParameter(input, "input");
                    return pattern.matcher(input).matches() ^ true;
                }

                if (right instanceof String) {
                    String leftText = String.valueOf(left).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(leftText, "(this as java.lang.String).toLowerCase()");
                    String rightText = ((String)right).toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(rightText, "(this as java.lang.String).toLowerCase()");
                    return StringsKt.contains(leftText, rightText, false) ^ true;
                }

                if (right instanceof Regex) {
                    return ((Regex)right).containsMatchIn(String.valueOf(left)) ^ true;
                }

                return true;
            }
            // Negation of variant 7.
            case 12: {
                if (right instanceof String) {
                    return StringsKt.contains((String)right, String.valueOf(left), false) ^ true;
                }

                if (right instanceof Object[]) {
                    return ArraysKt.contains((Object[])right, left) ^ true;
                }

                if (right instanceof Collection) {
                    return ((Collection)right).contains(left) ^ true;
                }

                return true;
            }
            case 13: {
                // Two Booleans give their plain conjunction; mixed operands follow the rules
                // below, so true and "x" give "x", and null and true give null.
                if (left instanceof Boolean && right instanceof Boolean) {
                    return ((Boolean)left).booleanValue() && ((Boolean)right).booleanValue();
                }

                // A false operand wins; otherwise a null left side gives null, else the right side is returned
                if (Intrinsics.areEqual(left, Boolean.FALSE) || Intrinsics.areEqual(right, Boolean.FALSE)) {
                    return false;
                }

                if (left == null) {
                    return null;
                }

                if (Intrinsics.areEqual(right, Boolean.FALSE)) {
                    return false;
                }

                return right;
            }
            case 14: {
                // Two Booleans give their disjunction; otherwise the left side is returned unless
                // it is null or false, so "a" and null give "a", while null and 5, or false and 5,
                // give 5.
                if (left instanceof Boolean && right instanceof Boolean) {
                    return ((Boolean)left).booleanValue() || ((Boolean)right).booleanValue();
                } else {
                    return left != null && !Intrinsics.areEqual(left, Boolean.FALSE) ? left : right;
                }
            }
            // Addition: two numbers are summed as Floats, so 1 and 2 give 3.0, and a ZonedDateTime
            // with a DateModifier on either side goes to applyModifier.
            case 15: {
                if (left instanceof Number && right instanceof Number) {
                    return ((Number)left).floatValue() + ((Number)right).floatValue();
                }

                DateFormatter dateFormatter = DateFormatter.instance;
                if (left instanceof ZonedDateTime && right instanceof DateModifier) {
                    Intrinsics.checkNotNull(left);
                    return dateFormatter.applyModifier(dateFormatter.toDateTime(left), (DateModifier)right);
                }

                if (left instanceof DateModifier && right instanceof ZonedDateTime) {
                    Intrinsics.checkNotNull(right);
                    return dateFormatter.applyModifier(dateFormatter.toDateTime(right), (DateModifier)left);
                }

                // Fallback text join; StringBuilder.append writes null as "null", so "a" and null
                // give "anull", and a Number with a date gives their joined text.
                StringBuilder builder = new StringBuilder();
                builder.append(left);
                builder.append(right);
                return builder.toString();
            }
            // Variants 16 to 20 pass both operands unchanged to subtract, multiply, divide,
            // remainder and power, in that order.
            case 16: {
                ops = ArithmeticOps.INSTANCE;
                return ops.subtract(left, right);
            }
            case 17: {
                ops = ArithmeticOps.INSTANCE;
                return ops.multiply(left, right);
            }
            case 18: {
                ops = ArithmeticOps.INSTANCE;
                return ops.divide(left, right);
            }
            case 19: {
                ops = ArithmeticOps.INSTANCE;
                return ops.remainder(left, right);
            }
            case 20: {
                ops = ArithmeticOps.INSTANCE;
                return ops.power(left, right);
            }
            default: {
                throw null;
            }
        }
    }

    public OperatorDispatcher(int variant) {
        // Arity 2 matches invoke's left and right operands.
        super(2);
        this.variant = variant;
    }
}
