/*
 * Holds seven two-argument functions for an expression evaluator, and each singleton fixes its
 * branch through caseIndex. JSON_ESCAPE turns the first argument into text and escapes quotes,
 * backslashes and control characters. The three ALWAYS_FALSE functions and ALWAYS_TRUE return a
 * constant boolean whatever the arguments. TYPE_NAME names the kind of the first argument, and
 * LENGTH counts elements or characters. None of them uses the evaluator, and a missing first
 * argument is read as null through getOrNull.
 */
package unnamed;

import app.expression.BaseEvaluator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.TemporalAccessor;

public final class TemplateFunctions extends Lambda implements Function2 {
    public static final TemplateFunctions JSON_ESCAPE = new TemplateFunctions(0);
    public static final TemplateFunctions ALWAYS_FALSE_A = new TemplateFunctions(1);
    public static final TemplateFunctions ALWAYS_FALSE_B = new TemplateFunctions(2);
    public static final TemplateFunctions ALWAYS_FALSE_C = new TemplateFunctions(3);
    public static final TemplateFunctions ALWAYS_TRUE = new TemplateFunctions(4);
    public static final TemplateFunctions TYPE_NAME = new TemplateFunctions(5);
    public static final TemplateFunctions LENGTH = new TemplateFunctions(6);
    /**
     * Chooses the branch, with 0 to 6 following the order of the constants above. Other values
     * reach throw null and raise a NullPointerException.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.caseIndex;
        // This flag is read only by the TYPE_NAME fallback. It starts true and is cleared when the
        // value is none of the listed kinds.
        boolean z = true;
        if (i != 0) {
            Object arg;
            String result;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                // Stays null when LENGTH receives anything other than an array,
                                // collection or string, including null and a missing argument.
                                Integer num = null;
                                if (i != 6) {
                                    throw null;
                                }
                                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                                List list = (List) second;
                                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                                Intrinsics.checkNotNullParameter(list, "args");
                                arg = CollectionsKt.getOrNull(list, 0);
                                // Object[] does not match primitive arrays, so an int[] returns
                                // null instead of its length.
                                if (arg instanceof Object[]) {
                                    num = Integer.valueOf(((Object[]) arg).length);
                                } else if (arg instanceof Collection) {
                                    num = Integer.valueOf(((Collection) arg).size());
                                } else if (arg instanceof String) {
                                    // String length counts UTF-16 code units, so a character
                                    // outside the basic plane counts as 2.
                                    num = Integer.valueOf(((String) arg).length());
                                }
                                return num;
                            }
                            BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                            List list = (List) second;
                            Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                            Intrinsics.checkNotNullParameter(list, "args");
                            arg = CollectionsKt.getOrNull(list, 0);
                            // The checks run in order and the first match wins: ZonedDateTime must be
                            // tested before the array checks, and every type tested above never
                            // reaches the fallback.
                            if (arg == null) {
                                result = "null";
                            } else if (arg instanceof String) {
                                result = "string";
                            } else if (arg instanceof Number) {
                                result = "number";
                            } else if (arg instanceof Boolean) {
                                result = "boolean";
                            } else if (arg instanceof ZonedDateTime) {
                                result = "date";
                            } else if ((arg instanceof Object[]) || (arg instanceof Collection)) {
                                result = "array";
                            } else {
                                Intrinsics.checkNotNullParameter(arg, "value");
                                // getClass() on an object never reports a primitive type, and the
                                // branches above already took Number, String, Boolean and
                                // ZonedDateTime. So "unknown" comes only from Character, TemporalAccessor and Date
                                // values, and every other type gives "object".
                                if (!(arg.getClass().isPrimitive() || (arg instanceof Number) || (arg instanceof String) || (arg instanceof Boolean) || (arg instanceof Character) || (arg instanceof ZonedDateTime) || (((arg instanceof TemporalAccessor) && !(arg instanceof ZonedDateTime)) || (arg instanceof Date)))) {
                                    z = false;
                                }
                                result = z ? "unknown" : "object";
                            }
                            return result;
                        }
                        // The argument list is checked for null but never read, so any arguments
                        // give true.
                        BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                        List list = (List) second;
                        Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                        Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                        return Boolean.TRUE;
                    }
                    // Indices 1, 2 and 3 run identical code, and each returns false whatever the
                    // arguments.
                    BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                    List list = (List) second;
                    Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                    return Boolean.FALSE;
                }
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
                return Boolean.FALSE;
            }
            BaseEvaluator baseEvaluator = (BaseEvaluator) first;
            List list = (List) second;
            Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(list, "<anonymous parameter 1>");
            return Boolean.FALSE;
        }
        BaseEvaluator baseEvaluator = (BaseEvaluator) first;
        List list = (List) second;
        Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(list, "args");
        // A missing argument and an explicit null both give an empty string, not the text "null".
        Object arg = CollectionsKt.getOrNull(list, 0);
        String result;
        if (arg != null) {
            // Control characters become \\uXXXX, quotes and backslashes get a leading backslash
            String text = arg.toString();
            // Collects one string per input char and joins them at the end, with the capacity
            // sized to the char count.
            ArrayList escaped = new ArrayList(text.length());
            int length = text.length();
            for (int index = 0; index < length; index++) {
                char charAt = text.charAt(index);
                String str;
                if (charAt < ' ') {
                    CharsKt.checkRadix(16);
                    String hex = Integer.toString(charAt, 16);
                    Intrinsics.checkNotNullExpressionValue(hex, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
                    Intrinsics.checkNotNullParameter(hex, "$this$padStart");
                    Intrinsics.checkNotNullParameter(hex, "$this$padStart");
                    CharSequence padded;
                    // Pads to four hex digits, adding three zeros to a one-digit value and two
                    // zeros to a two-digit value.
                    if (4 <= hex.length()) {
                        padded = hex.subSequence(0, hex.length());
                    } else {
                        StringBuilder builder = new StringBuilder(4);
                        int padCount = 4 - hex.length();
                        for (int pad = 1; pad <= padCount; pad++) {
                            builder.append('0');
                        }
                        builder.append((CharSequence) hex);
                        padded = builder;
                    }
                    str = "\\u" + padded.toString();
                } else {
                    // Only the double quote and the backslash get a backslash prefix, so a"b
                    // becomes a\"b. A forward slash and other printable chars are copied as they
                    // are.
                    str = CollectionsKt.listOf(new Character[]{Character.valueOf('"'), Character.valueOf('\\')})
                            .contains(Character.valueOf(charAt)) ? "\\" + charAt : String.valueOf(charAt);
                }
                escaped.add(str);
            }
            // Joins with no separator, prefix or postfix. A limit of -1 means no truncation, so
            // the "..." marker never appears.
            result = CollectionsKt.joinToString(escaped, "", "", "", -1, "...", null);
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Arity 2 is passed to Lambda to match Function2, even for the constant branches that never
     * read their arguments.
     */
    public TemplateFunctions(int i) {
        super(2);
        this.caseIndex = i;
    }
}
