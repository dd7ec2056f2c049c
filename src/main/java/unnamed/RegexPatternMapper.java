package unnamed;

import kotlin.jvm.functions.Function1;

public final class RegexPatternMapper extends e.f0.c.l implements Function1 {
    public static final RegexPatternMapper PATTERN_FIRST = new RegexPatternMapper(0);
    public static final RegexPatternMapper PATTERN_SECOND = new RegexPatternMapper(1);
    public final int variant;
    @Override
    public final Object invoke(Object argument) {
        String pattern;
        // Both variants do the same thing: they return the pattern text held in the argument's h
        // field. Any other variant makes invoke throw a NullPointerException.
        switch (this.variant) {
            case 0: {
                // Throws ClassCastException when the argument is not an e.k0.f.
                e.k0.f regex = (e.k0.f)argument;
                e.f0.c.k.e(regex, "it");
                pattern = regex.h.pattern();
                e.f0.c.k.d(pattern, "nativePattern.pattern()");
                return pattern;
            }
            case 1: {
                e.k0.f regex = (e.k0.f)argument;
                e.f0.c.k.e(regex, "it");
                pattern = regex.h.pattern();
                e.f0.c.k.d(pattern, "nativePattern.pattern()");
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
