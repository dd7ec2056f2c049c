/*
 * Holds four two-argument formatting functions for an expression evaluator, and each singleton
 * fixes its branch through caseIndex. Every branch ignores the evaluator and reads its first
 * argument from the list. ZONED_ISO prints ISO offset text in UTC. FORMAT_OPTIONAL uses an
 * optional second argument as a pattern. FORMAT_MINUTES and FORMAT_DATE apply fixed day-first
 * patterns through the shared date helper instance. A non-date value gives null in every branch
 * except FORMAT_OPTIONAL, which falls back to String.valueOf.
 */
package unnamed;

import app.expression.BaseEvaluator;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateFormatter extends Lambda implements Function2 {
    public static final DateFormatter ZONED_ISO = new DateFormatter(0);
    public static final DateFormatter FORMAT_OPTIONAL = new DateFormatter(1);
    public static final DateFormatter FORMAT_MINUTES = new DateFormatter(2);
    public static final DateFormatter FORMAT_DATE = new DateFormatter(3);
    /**
     * Only 0 to 3 are handled in invoke, and the constructor does not check that the value is in
     * this range.
     */
    public final int caseIndex;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.caseIndex) {
            case 0: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                // getOrNull returns null for an empty list instead of throwing, so a call with no
                // arguments returns null.
                Object value = CollectionsKt.getOrNull(list, 0);
                String str = null;
                // Any first argument that is not a ZonedDateTime, null included, makes this return null
                // instead of throwing.
                if (value instanceof ZonedDateTime) {
                    Intrinsics.checkNotNull(value);
                    Intrinsics.checkNotNullParameter(value, "any");
                    ZonedDateTime date = (ZonedDateTime) value;
                    Intrinsics.checkNotNullParameter(date, "date");
                    // The value is moved to UTC before formatting.
                    // FORMAT_OPTIONAL's fallback skips this step, so the two can print the same
                    // value differently.
                    ZonedDateTime sameInstant = date.withZoneSameInstant(ZoneOffset.UTC);
                    DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
                    Intrinsics.checkNotNullParameter(formatter, "formatter");
                    // Only the zone changes and the instant stays the same: a time of 10:30 at
                    // offset +02:00 is printed as 08:30 with a Z offset.
                    str = formatter.format(sameInstant);
                    Intrinsics.checkNotNullExpressionValue(str, "date.withZoneSameInstant\u2026ter.ISO_OFFSET_DATE_TIME)");
                }
                return str;
            }
            case 1: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = CollectionsKt.getOrNull(list, 0);
                // The pattern is optional. A missing or non-String second argument falls through
                // to the ISO branch instead of raising an error.
                Object pattern = CollectionsKt.getOrNull(list, 1);
                app.expression.engine.runtime.core.date.DateFormatter dateUtils = app.expression.engine.runtime.core.date.DateFormatter.instance;
                boolean isDate = value instanceof ZonedDateTime;
                String result;
                // Both conditions must hold before the custom pattern is used, and the pattern's
                // syntax is whatever the helper's format method accepts.
                if (isDate && (pattern instanceof String)) {
                    Intrinsics.checkNotNull(value);
                    result = dateUtils.format(dateUtils.toDateTime(value), (String) pattern);
                } else if (isDate) {
                    Intrinsics.checkNotNull(value);
                    ZonedDateTime date = dateUtils.toDateTime(value);
                    Intrinsics.checkNotNullParameter(date, "date");
                    DateTimeFormatter formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
                    Intrinsics.checkNotNullParameter(formatter, "formatter");
                    result = formatter.format(date);
                    Intrinsics.checkNotNullExpressionValue(result, "date.format(DateTimeForm\u2026ter.ISO_OFFSET_DATE_TIME)");
                } else {
                    // Non-date values, null included, are turned into text here instead of null:
                    // null gives the text "null" and a number 5 gives "5".
                    result = String.valueOf(value);
                }
                return result;
            }
            case 2: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = CollectionsKt.getOrNull(list, 0);
                app.expression.engine.runtime.core.date.DateFormatter dateUtils = app.expression.engine.runtime.core.date.DateFormatter.instance;
                String str = null;
                if (value instanceof ZonedDateTime) {
                    Intrinsics.checkNotNull(value);
                    // The pattern gives a two-digit day and month, a four-digit year, and then
                    // 24-hour hours and minutes, so 3:07 pm ends in 15:07.
                    str = dateUtils.format(dateUtils.toDateTime(value), "dd.MM.yyyy HH:mm");
                }
                return str;
            }
            case 3: {
                BaseEvaluator baseEvaluator = (BaseEvaluator) first;
                List list = (List) second;
                Intrinsics.checkNotNullParameter(baseEvaluator, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "args");
                Object value = CollectionsKt.getOrNull(list, 0);
                app.expression.engine.runtime.core.date.DateFormatter dateUtils = app.expression.engine.runtime.core.date.DateFormatter.instance;
                String str = null;
                if (value instanceof ZonedDateTime) {
                    Intrinsics.checkNotNull(value);
                    // The pattern matches FORMAT_MINUTES without the time part, and the value
                    // still goes through the helper's toDateTime first.
                    str = dateUtils.format(dateUtils.toDateTime(value), "dd.MM.yyyy");
                }
                return str;
            }
            default:
                // Reached only for indices outside 0 to 3, where throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    /**
     * Arity 2 is passed to Lambda to match the two parameters of Function2.
     */
    public DateFormatter(int i) {
        super(2);
        this.caseIndex = i;
    }
}
