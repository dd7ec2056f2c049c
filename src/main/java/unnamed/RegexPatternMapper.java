package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

public final class RegexPatternMapper extends Lambda implements Function1 {
    public static final RegexPatternMapper PATTERN_FIRST = new RegexPatternMapper(0);
    public static final RegexPatternMapper PATTERN_SECOND = new RegexPatternMapper(1);
    public final int variant;
    @Override
    public final Object invoke(Object argument) {
        String pattern;
        // Both variants do the same thing: they return the argument's pattern text. Any other variant makes invoke throw a NullPointerException.
        switch (this.variant) {
            case 0: {
                // Throws ClassCastException when the argument is not a Regex.
                Regex regex = (Regex)argument;
                Intrinsics.checkNotNullParameter(regex, "it");
                pattern = regex.getPattern();
                Intrinsics.checkNotNullExpressionValue(pattern, "nativePattern.pattern()");
                return pattern;
            }
            case 1: {
                Regex regex = (Regex)argument;
                Intrinsics.checkNotNullParameter(regex, "it");
                pattern = regex.getPattern();
                Intrinsics.checkNotNullExpressionValue(pattern, "nativePattern.pattern()");
                return pattern;
            }
            default: {
                throw null;
            }
        }
    }

    public RegexPatternMapper(int variant) {
        super(1);
        this.variant = variant;
    }
}
