/*
 * Creates daemon threads named "CommonPool-worker-" followed by the shared counter's incremented
 * value, so a counter that starts at 0 gives worker-1, then worker-2, and so on.
 */
package s0.a;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements ThreadFactory {
    public final AtomicInteger g;

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger threadCounter = this.g;
        Thread thread = new Thread(runnable, Intrinsics.stringPlus("CommonPool-worker-", Integer.valueOf(threadCounter.incrementAndGet())));
        thread.setDaemon(true);
        return thread;
    }

    public b_2(AtomicInteger threadCounter) {
        this.g = threadCounter;
    }
}
