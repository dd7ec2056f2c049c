/*
 * Two expression functions, UPPERCASE and LOWERCASE, ignore the evaluator and change the case of
 * their first argument. A first argument that is missing or is not a String yields null rather
 * than an error.
 */
package unnamed;

import java.util.List;

import app.expression.BaseEvaluator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCaseTransform extends Lambda implements Function2 {
    public StringCaseTransform(int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(switchIndex) {
            case 0: {
                BaseEvaluator evaluator = (BaseEvaluator)p1;
                List args = (List)p2;
                // The evaluator is only checked for null; a null evaluator still throws here, even
                // though it is never used.
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                // getOrNull returns null for an empty list, so a call with zero arguments does not
                // throw; arguments after the first are ignored.
                Object firstArg = CollectionsKt.getOrNull(args, 0);
                String text;
                // Non-string values are not turned into text, so the number 5 yields null, not
                // "5".
                if (firstArg instanceof String) {
                    text = (String)firstArg;
                } else {
                    text = null;
                }

                if (text != null) {
                    // The no-argument toUpperCase uses the default locale, so in a Turkish locale
                    // "title" becomes "TİTLE", with a dotted capital I.
                    String upper = text.toUpperCase();
                    Intrinsics.checkNotNullExpressionValue(upper, "(this as java.lang.String).toUpperCase()");
                    return upper;
                } else {
                    return null;
                }
            }
            case 1: {
                BaseEvaluator evaluator = (BaseEvaluator)p1;
                List args = (List)p2;
                Intrinsics.checkNotNullParameter(evaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(args, "args");
                Object firstArg = CollectionsKt.getOrNull(args, 0);
                String text;
                if (firstArg instanceof String) {
                    text = (String)firstArg;
                } else {
                    text = null;
                }

                if (text != null) {
                    // This is also locale-dependent: in a Turkish locale "I" lowercases to a
                    // dotless ı.
                    String lower = text.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lower, "(this as java.lang.String).toLowerCase()");
                    return lower;
                } else {
                    return null;
                }
            }
            default:
                throw null;
        }
    }

    public static final StringCaseTransform UPPERCASE;
    public static final StringCaseTransform LOWERCASE;

    static {
        // The constants are fixed at indices 0 and 1; any other index throws a
        // NullPointerException in invoke.
        UPPERCASE = new StringCaseTransform(0);
        LOWERCASE = new StringCaseTransform(1);
    }

    public final int switchIndex;
}
