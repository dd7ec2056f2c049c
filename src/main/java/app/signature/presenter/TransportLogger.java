package app.signature.presenter;

import android.util.Log;

import b.f.a.a.i.c;
import b.f.a.a.j.r.a;

import e.f0.c.Intrinsics;
import e.f0.c.b0;

import java.net.URL;

public final class TransportLogger {
    /**
     * The argument is wrapped in an array so it stays a single format argument, even when it is
     * itself an Object[].
     */
    public static void logDebug(String str, String str2, Object obj) {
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
     * If i is below 1, one call is made and no redirect is followed. Otherwise at most i calls are
     * made. With i = 3 and every response redirecting, three calls run and the third response is
     * returned, even though it still carries a redirect URL.
     */
    public static <TInput, TResult, TException extends Throwable> TResult followRedirects(int i, TInput tinput, c<TInput, TResult, TException> cVar, a<TInput, TResult> aVar) throws TException {
        if (i < 1) {
            return cVar.a(tinput);
        }
        TResult result;
        do {
            result = cVar.a(tinput);
            // Assumes the input and result are exactly these request and response types; other
            // types fail the cast.
            b.f.a.a.i.e_2.a request = (b.f.a.a.i.e_2.a) tinput;
            b.f.a.a.i.e_2.b_2 response = (b.f.a.a.i.e_2.b_2) result;
            URL url = response.b;
            if (url != null) {
                logDebug("CctTransportBackend", "Following redirect to: %s", url);
                // Only the URL is replaced; the other two request fields carry over.
                tinput = (TInput) new b.f.a.a.i.e_2.a(response.b, request.b, request.c);
            } else {
                tinput = null;
            }
        } while (tinput != null && --i >= 1);
        return result;
    }

    /**
     * Returns "" both for a null object and for a toString() that returns null.
     */
    public static final String toStringOrEmpty(Object obj) {
        String str;
        if (obj == null) {
            str = null;
        } else {
            str = obj.toString();
        }
        if (str == null) {
            empty(b0.a);
            str = "";
        }
        return str;
    }

    /**
     * The first string must be equal in length to the second or one longer, otherwise this throws.
     * For example, "abc" and "xy" give "axbyc".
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

    public static final String empty(b0 companion) {
        Intrinsics.e(companion, "<this>");
        return "";
    }
}
