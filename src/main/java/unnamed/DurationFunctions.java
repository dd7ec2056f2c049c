/*
 * Builds DateModifier values for an expression evaluator. Each of the eight singletons pairs the
 * first list argument with one DateUnit, from years down to milliseconds, with business days among
 * them. All branches follow the same steps: the evaluator is ignored, a missing or non-Number
 * argument counts as 0, and the number is narrowed to an int before the modifier is created.
 * invoke only returns the new modifier and touches no other state.
 */
package unnamed;

import app.expression.BaseEvaluator;
import app.date.modifier.DateModifier;
import app.expression.time.DateUnit;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationFunctions extends Lambda implements Function2 {
    public static final DurationFunctions PERIOD_YEARS = new DurationFunctions(0);
    public static final DurationFunctions PERIOD_MONTHS = new DurationFunctions(1);
    public static final DurationFunctions PERIOD_DAYS = new DurationFunctions(2);
    public static final DurationFunctions PERIOD_BUSINESS_DAYS = new DurationFunctions(3);
    public static final DurationFunctions PERIOD_HOURS = new DurationFunctions(4);
    public static final DurationFunctions PERIOD_MINUTES = new DurationFunctions(5);
    public static final DurationFunctions PERIOD_SECONDS = new DurationFunctions(6);
    public static final DurationFunctions PERIOD_MILLISECONDS = new DurationFunctions(7);
    /**
     * Indexes the switch, with 0 to 7 following the order of the constants above. Other values
     * reach throw null and raise a NullPointerException.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0:
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                // getOrNull gives null for an empty list, so a call with no arguments produces an
                // amount of 0 instead of failing.
                Object obj = CollectionsKt.getOrNull(list, 0);
                // Strings are not parsed: an argument "3" is not a Number, so it is replaced by
                // null and the amount becomes 0.
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                Number number = (Number) obj;
                // intValue truncates toward zero, so 2.9 gives 2 and -1.5 gives -1. A Long of
                // 4294967297 wraps to 1, while a Double too large for an int is clamped to
                // 2147483647.
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.YEARS);
            case 1:
                // The switch body is one scope, so each case after the first reassigns the locals
                // declared in case 0 instead of declaring new ones.
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                // Months and years keep the same integer steps as the other units; any calendar
                // handling is left to DateModifier.
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.MONTHS);
            case 2:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.DAYS);
            case 3:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                // The count is passed on unchanged, and how a business day is counted is left to
                // DateModifier.
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.BUSINESS_DAYS);
            case 4:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                // The int rule from case 0 applies to every unit, so 1.5 hours becomes 1 hour and
                // not 90 minutes.
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.HOURS);
            case 5:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.MINUTES);
            case 6:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.SECONDS);
            case 7:
                baseEvaluator = (BaseEvaluator) first;
                list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                obj = CollectionsKt.getOrNull(list, 0);
                if (!(obj instanceof Number)) {
                    obj = null;
                }
                number = (Number) obj;
                // Milliseconds also pass through intValue, so only amounts up to 2147483647 ms,
                // about 24.8 days, keep their value. A larger Long wraps and a larger Double is
                // clamped.
                return new DateModifier(number != null ? number.intValue() : 0, DateUnit.MILLISECONDS);
            default:
                // Reached only for indices outside 0 to 7, where throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    public DurationFunctions(int i) {
        super(2);
        this.caseIndex = i;
    }
}
