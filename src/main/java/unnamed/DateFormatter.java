package unnamed;

import base.template.engine.expression.eval.BaseEvaluator;
import base.template.engine.expression.eval.date.DateUtils;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each constant is one two-argument template function, and caseIndex picks its branch in invoke.
 * The evaluator argument must be non-null but is never read. Only the first entry of args, and for
 * FORMAT_OPTIONAL the second, is looked at.
 */
public final class DateFormatter extends Lambda implements Function2 {
    public static final DateFormatter ZONED_ISO = new DateFormatter(0);
    public static final DateFormatter FORMAT_OPTIONAL = new DateFormatter(1);
    public static final DateFormatter FORMAT_MINUTES = new DateFormatter(2);
    public static final DateFormatter FORMAT_DATE = new DateFormatter(3);
    public final int caseIndex;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = e.a0.h.x(list, 0);
                String str = null;
                // Any first argument that is not a v0.d.a.s, null included, makes this return null
                // instead of throwing.
                if (value instanceof v0.d.a.s) {
                    Intrinsics.checkNotNull(value);
                    Intrinsics.checkNotNullParameter(value, "any");
                    v0.d.a.s date = (v0.d.a.s) value;
                    Intrinsics.checkNotNullParameter(date, "date");
                    // The value goes through Q with v0.d.a.q.j before formatting.
                    // FORMAT_OPTIONAL's fallback skips this step, so the two can print the same
                    // value differently.
                    v0.d.a.s sameInstant = date.Q(v0.d.a.q.j);
                    v0.d.a.u.b_2 formatter = v0.d.a.u.b_2.e_4;
                    e.a.a.a.y0.m.o1.c.E1(formatter, "formatter");
                    str = formatter.a(sameInstant);
                    Intrinsics.checkNotNullExpressionValue(str, "date.withZoneSameInstant\u2026ter.ISO_OFFSET_DATE_TIME)");
                }
                return str;
            }
            case 1: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = e.a0.h.x(list, 0);
                Object pattern = e.a0.h.x(list, 1);
                DateUtils.Companion dateUtils = DateUtils.Companion;
                boolean isDate = value instanceof v0.d.a.s;
                String result;
                // A String second argument is used as the pattern. A second argument of any other
                // type is ignored, as if it were absent.
                if (isDate && (pattern instanceof String)) {
                    Intrinsics.checkNotNull(value);
                    result = dateUtils.format(dateUtils.toZonedDateTime(value), (String) pattern);
                } else if (isDate) {
                    Intrinsics.checkNotNull(value);
                    v0.d.a.s date = dateUtils.toZonedDateTime(value);
                    Intrinsics.checkNotNullParameter(date, "date");
                    v0.d.a.u.b_2 formatter = v0.d.a.u.b_2.e_4;
                    e.a.a.a.y0.m.o1.c.E1(formatter, "formatter");
                    result = formatter.a(date);
                    Intrinsics.checkNotNullExpressionValue(result, "date.format(DateTimeForm\u2026ter.ISO_OFFSET_DATE_TIME)");
                } else {
                    // Non-dates still give text here: String.valueOf prints a null value as "null"
                    // and anything else through its toString.
                    result = String.valueOf(value);
                }
                return result;
            }
            case 2: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = e.a0.h.x(list, 0);
                DateUtils.Companion dateUtils = DateUtils.Companion;
                String str = null;
                if (value instanceof v0.d.a.s) {
                    Intrinsics.checkNotNull(value);
                    // The pattern is fixed. FORMAT_DATE uses the same pattern without the time
                    // part.
                    str = dateUtils.format(dateUtils.toZonedDateTime(value), "dd.MM.yyyy HH:mm");
                }
                return str;
            }
            case 3: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = e.a0.h.x(list, 0);
                DateUtils.Companion dateUtils = DateUtils.Companion;
                String str = null;
                if (value instanceof v0.d.a.s) {
                    Intrinsics.checkNotNull(value);
                    str = dateUtils.format(dateUtils.toZonedDateTime(value), "dd.MM.yyyy");
                }
                return str;
            }
            default:
                // An unknown caseIndex throws a NullPointerException, since throwing null does
                // that.
                throw null;
        }
    }

    public DateFormatter(int i) {
        super(2);
        this.caseIndex = i;
    }
}
