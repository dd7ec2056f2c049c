/*
 * As a Thread.UncaughtExceptionHandler, it tags the logger with this class's simple name and logs
 * the throwable at FATAL under the Health category. It then records the throwable in Firebase
 * Crashlytics, pauses 150 ms and calls onCrash. All steps run in order inside one try, so a
 * throwable from any step skips the steps after it and is rethrown unchecked through rethrow.
 */
package app.bootstrap;

import app.core.entity.AppLogger;
import app.core.entity.EntryKind;
import app.core.entity.LogCategory;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Logs and reports an uncaught exception, waits briefly, then runs the crash callback.
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Function0<Unit> onCrash;

    public CrashReportHandler(Function0<Unit> onCrash) {
        this.onCrash = onCrash;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            Function0<Unit> onCrash_ = this.onCrash;
            AppLogger logger = AppLogger.INSTANCE;
            String simpleName = CrashReportHandler.class.getSimpleName();
            AppLogger.forest.tag(simpleName);
            // getMessage may be null; it is passed on unchanged.
            logger.error(throwable, throwable.getMessage(), LogCategory.Health, EntryKind.FATAL);
            FirebaseCrashlytics.getInstance().recordException(throwable);
            Thread.sleep(150L);
            onCrash_.invoke();
        } catch (Throwable thrown) {
            // This also catches an InterruptedException from the sleep, so an interrupted pause
            // skips onCrash and escapes unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so checked throwables leave as they are; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (T) thrown;
    }
}
