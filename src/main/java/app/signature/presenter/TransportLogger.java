/*
 * Static helpers for Android logging under a shared tag prefix, plus small string utilities. Each
 * log method builds its tag through tag(), so a caller's name such as "Uploader" is logged under
 * "TransportRuntime.Uploader". followRedirects passes its arguments straight to the transport
 * runtime's Retries.retry.
 */
package app.signature.presenter;

import android.util.Log;

import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.Retries;
import com.google.android.datatransport.runtime.retries.RetryStrategy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class TransportLogger {
    public static void logDebug(String str, String str2, Object obj) {
        // The single argument is wrapped in an array so that it fills one placeholder; a format
        // that needs more arguments throws an IllegalFormatException before anything is logged.
        Log.d(tag(str), String.format(str2, new Object[]{obj}));
    }

    public static void logDebugArgs(String str, String str2, Object... objArr) {
        Log.d(tag(str), String.format(str2, objArr));
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(tag(str), str2, th);
    }

    public static String tag(String str) {
        return "TransportRuntime." + str;
    }

    public static void logInfo(String str, String str2) {
        Log.i(tag(str), str2);
    }

    /**
     * Calls cVar at most i times (once when i is below 1), asking aVar after each call for the
     * next input; a null next input ends the loop and the last result is returned.
     */
    public static <TInput, TResult, TException extends Throwable> TResult followRedirects(int i, TInput tinput, Function<TInput, TResult, TException> cVar, RetryStrategy<TInput, TResult> aVar) throws TException {
        return Retries.retry(i, tinput, cVar, aVar);
    }

    /**
     * Returns "" both for a null object and for one whose toString() returns null, so callers
     * never receive null.
     */
    public static final String toStringOrEmpty(Object obj) {
        String str;
        if (obj == null) {
            str = null;
        } else {
            str = obj.toString();
        }
        if (str == null) {
            emptyString(StringCompanionObject.INSTANCE);
            str = "";
        }
        return str;
    }

    /**
     * Alternates characters, starting with str; str must be as long as str2 or one character
     * longer, or IllegalArgumentException is thrown. Example: "abc" and "12" give "a1b2c"; "ab"
     * and "123" give a difference of -1 and throw; two empty strings give "".
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length >= 0 && length <= 1) {
            StringBuilder sb = new StringBuilder(str.length() + str2.length());
            for (int i = 0; i < str.length(); i++) {
                sb.append(str.charAt(i));
                if (str2.length() > i) {
                    sb.append(str2.charAt(i));
                }
            }
            return sb.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    public static final String emptyString(StringCompanionObject companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return "";
    }
}
