package unnamed;

import app.auth.local.LocalSettings;
import app.auth.local.TokenStore;
import app.contract2.FileMetadata;
import app.core.port.Clock;
import app.ui.FieldServiceExtensionsKt;
import app.network.interceptor.AuthorizationInterceptor;
import app.network.interceptor.BaseUrlInterceptor;
import app.network.interceptor.ExceptionWrappingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HttpClientFactory extends Lambda implements Function2 {
    public HttpClientFactory(int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Applies only when logging is enabled. Otherwise the logger keeps the level it was
        // constructed with.
        t0.q0.a.a_2 logLevel = t0.q0.a.a_2.BODY;
        switch(switchIndex) {
            case 0: {
                v0.a.c.n.a scope = (v0.a.c.n.a)p1;
                v0.a.c.k.a parameters = (v0.a.c.k.a)p2;
                Intrinsics.e(scope, "$this$single");
                Intrinsics.e(parameters, "it");
                // The value of getSize() is used as the timeout in seconds for both x and y. For
                // example, 30 gives 30 seconds each.
                long httpTimeout = ((FileMetadata)scope.a(Reflection.a(FileMetadata.class), null, null)).getSize();
                t0.e0.a builder = new t0.e0.a();
                builder.f = true;
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.e(unit, "unit");
                builder.x = t0.p0.c.b("timeout", httpTimeout, unit);
                Intrinsics.e(unit, "unit");
                builder.y = t0.p0.c.b("timeout", httpTimeout, unit);
                // Built with 0 and 5 minutes. Both variants use identical settings.
                t0.m connectionPool = new t0.m(0, 5L, TimeUnit.MINUTES);
                Intrinsics.e(connectionPool, "connectionPool");
                builder.b = connectionPool;
                // Interceptors run in the order added. ExceptionWrappingInterceptor comes first,
                // so it sees failures from every later one.
                builder.a(new ExceptionWrappingInterceptor());
                builder.a(new BaseUrlInterceptor((TokenStore)scope.a(Reflection.a(TokenStore.class), null, null)));
                FieldServiceExtensionsKt.addDebugInterceptors(builder);
                t0.q0.a logging = new t0.q0.a(null, 1);
                if (((Clock)scope.a(Reflection.a(Clock.class), null, null)).isLoggingEnabled()) {
                    Intrinsics.e(logLevel, "<set-?>");
                    logging.b_5 = logLevel;
                }

                // Added last, after the debug interceptors, so it logs the request as they leave
                // it.
                builder.a(logging);
                return new t0.e0(builder);
            }
            case 1: {
                v0.a.c.n.a scope = (v0.a.c.n.a)p1;
                v0.a.c.k.a parameters = (v0.a.c.k.a)p2;
                Intrinsics.e(scope, "$this$single");
                Intrinsics.e(parameters, "it");
                long httpTimeout = ((FileMetadata)scope.a(Reflection.a(FileMetadata.class), null, null)).getSize();
                t0.e0.a builder = new t0.e0.a();
                builder.f = true;
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.e(unit, "unit");
                builder.x = t0.p0.c.b("timeout", httpTimeout, unit);
                Intrinsics.e(unit, "unit");
                builder.y = t0.p0.c.b("timeout", httpTimeout, unit);
                t0.m connectionPool = new t0.m(0, 5L, TimeUnit.MINUTES);
                Intrinsics.e(connectionPool, "connectionPool");
                builder.b = connectionPool;
                builder.a(new ExceptionWrappingInterceptor());
                // Added before BaseUrlInterceptor. This is the only interceptor the authorized
                // client has that the other lacks.
                builder.a(new AuthorizationInterceptor((LocalSettings)scope.a(Reflection.a(LocalSettings.class), null, null)));
                builder.a(new BaseUrlInterceptor((TokenStore)scope.a(Reflection.a(TokenStore.class), null, null)));
                FieldServiceExtensionsKt.addDebugInterceptors(builder);
                t0.c authenticator = (t0.c)scope.a(Reflection.a(t0.c.class), null, null);
                Intrinsics.e(authenticator, "authenticator");
                // Only the authorized client gets an authenticator from the scope.
                builder.g = authenticator;
                t0.q0.a logging = new t0.q0.a(null, 1);
                if (((Clock)scope.a(Reflection.a(Clock.class), null, null)).isLoggingEnabled()) {
                    Intrinsics.e(logLevel, "<set-?>");
                    logging.b_5 = logLevel;
                }

                builder.a(logging);
                return new t0.e0(builder);
            }
            default:
                // Any other switchIndex throws NullPointerException.
                throw null;
        }
    }

    public static final HttpClientFactory NOT_AUTHORIZED;
    public static final HttpClientFactory AUTHORIZED;

    static {
        NOT_AUTHORIZED = new HttpClientFactory(0);
        AUTHORIZED = new HttpClientFactory(1);
    }

    public final int switchIndex;
}
