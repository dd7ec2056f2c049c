package app.bootstrap;

import app.core.entity.AppLogger;
import app.core.entity.EntryKind;
import app.core.entity.LogCategory;

// Logs and reports an uncaught exception, waits briefly, then runs the crash callback.
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final e.f0.b.a onCrash;

    public CrashReportHandler(e.f0.b.a onCrash) {
        this.onCrash = onCrash;
    }

    /**
     * Steps run in order; if logging or reporting throws, the sleep and onCrash are skipped and
     * that throwable propagates instead.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            e.f0.b.a onCrash_ = this.onCrash;
            AppLogger.Companion logger = AppLogger.Companion;
            String simpleName = CrashHandler.class.getSimpleName();
            logger.tag(simpleName);
            logger.log(throwable, throwable.getMessage(), LogCategory.Health, EntryKind.FATAL);
            b.f.c.h.c.a().b(throwable);
            Thread.sleep(150L);
            onCrash_.invoke();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
