/*
 * A no-argument function that, for indices 0 to 4, reads static field a (a_5 for indices 3 and 4)
 * of one class in package s0.c.n, discards it, and returns that class's static field b.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingletonProvider extends Lambda implements Function0 {
    public SingletonProvider(int switchIndex) {
        super(0);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke() {
        switch(switchIndex) {
            case 0: {
                // Reading a static field first initializes its class if that has not yet happened,
                // and only then is b read.
                s0.c.n.u instance = s0.c.n.u.a;
                return s0.c.n.u.b;
            }
            case 1: {
                s0.c.n.q instance = s0.c.n.q.a;
                return s0.c.n.q.b;
            }
            case 2: {
                s0.c.n.n instance = s0.c.n.n.a;
                return s0.c.n.n.b;
            }
            case 3: {
                s0.c.n.s instance = s0.c.n.s.a_5;
                return s0.c.n.s.b;
            }
            case 4: {
                s0.c.n.c instance = s0.c.n.c.a_5;
                return s0.c.n.c.b;
            }
            default:
                // Other indices throw a NullPointerException.
                throw null;
        }
    }

    /**
     * Each constant is built with the index its ordinal name implies, from FIRST with 0 through
     * FIFTH with 4.
     */
    public static final SingletonProvider FIRST;
    public static final SingletonProvider SECOND;
    public static final SingletonProvider THIRD;
    public static final SingletonProvider FOURTH;
    public static final SingletonProvider FIFTH;

    static {
        FIRST = new SingletonProvider(0);
        SECOND = new SingletonProvider(1);
        THIRD = new SingletonProvider(2);
        FOURTH = new SingletonProvider(3);
        FIFTH = new SingletonProvider(4);
    }

    public final int switchIndex;
}
