/*
 * Defers a reflective read: variant 0 returns the value of a Field on target, and variant 1 calls
 * a no-argument Method on target and returns its result. Any Throwable from either call is
 * rethrown unchanged without being declared, so a failing method surfaces as the
 * InvocationTargetException that wraps its error.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReflectiveAccessor extends Lambda<Object> implements Function0<Object> {
    public final int variant;
    public final Object member;
    /**
     * Ignored by Field.get and Method.invoke for static members, but needed for instance ones.
     */
    public final Object target;
    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0: {
                    return ((Field)this.member).get(this.target);
                }
                case 1: {
                    return ((Method)this.member).invoke(this.target);
                }
                default: {
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ReflectiveAccessor(int variant, Object member, Object target) {
        super(0);
        this.variant = variant;
        this.member = member;
        this.target = target;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
