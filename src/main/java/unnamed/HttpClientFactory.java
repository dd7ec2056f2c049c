/*
 * Builds OkHttp clients from objects a Koin scope supplies, with one recipe per static constant:
 * NOT_AUTHORIZED (index 0) and AUTHORIZED (index 1). Both read the timeout from FileMetadata,
 * retry on connection failure, use a pool that keeps no idle connections, and add
 * ExceptionWrappingInterceptor, BaseUrlInterceptor, the debug interceptors and a logger.
 * AUTHORIZED also adds an AuthorizationInterceptor built from LocalSettings and uses the scope's
 * Authenticator. Every invoke resolves its dependencies again and builds a new client.
 */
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

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {
    public HttpClientFactory(int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
    }

    @Override
    public final OkHttpClient invoke(Scope p1, DefinitionParameters p2) {
        // Applies only in a debuggable build. Otherwise the logger keeps the level it was
        // constructed with.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        switch(switchIndex) {
            case 0: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                // The value of getSize() is used as the timeout in seconds for both connect and read. For
                // example, 30 gives 30 seconds each.
                long httpTimeout = ((FileMetadata)scope.get(FileMetadata.class, null, null)).getSize();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Lets OkHttp retry a request when the connection fails, rather than failing the
                // call at once.
                builder.retryOnConnectionFailure(true);
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.connectTimeout(httpTimeout, unit);
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.readTimeout(httpTimeout, unit);
                // The pool keeps at most zero idle connections, with a five-minute keep-alive, so
                // connections are not held idle for later calls.
                ConnectionPool connectionPool = new ConnectionPool(0, 5L, TimeUnit.MINUTES);
                Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
                builder.connectionPool(connectionPool);
                // OkHttp runs application interceptors in the order they are added, so this one is
                // outermost: it sees each request first, and each response or exception from the
                // later interceptors last.
                builder.addInterceptor(new ExceptionWrappingInterceptor());
                builder.addInterceptor(new BaseUrlInterceptor(scope.get(TokenStore.class, null, null)));
                FieldServiceExtensionsKt.addDebugInterceptors(builder);
                // The logger is added after the debug helper and is the last application
                // interceptor, so it logs each request as the earlier interceptors left it.
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                // Clock is resolved on every build, and the level is raised only when
                // isDebuggable() is true; HttpLoggingInterceptor starts at Level.NONE, so other
                // builds log nothing.
                if (scope.get(Clock.class, null, null).isDebuggable()) {
                    Intrinsics.checkNotNullParameter(logLevel, "<set-?>");
                    logging.setLevel(logLevel);
                }

                builder.addInterceptor(logging);
                return builder.build();
            }
            case 1: {
                Scope scope = (Scope)p1;
                DefinitionParameters parameters = (DefinitionParameters)p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                long httpTimeout = ((FileMetadata)scope.get(FileMetadata.class, null, null)).getSize();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.retryOnConnectionFailure(true);
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.connectTimeout(httpTimeout, unit);
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.readTimeout(httpTimeout, unit);
                ConnectionPool connectionPool = new ConnectionPool(0, 5L, TimeUnit.MINUTES);
                Intrinsics.checkNotNullParameter(connectionPool, "connectionPool");
                builder.connectionPool(connectionPool);
                builder.addInterceptor(new ExceptionWrappingInterceptor());
                // Sits between exception wrapping and the base URL interceptor; moving it changes
                // which interceptors run before and after it.
                builder.addInterceptor(new AuthorizationInterceptor(scope.get(LocalSettings.class, null, null)));
                builder.addInterceptor(new BaseUrlInterceptor(scope.get(TokenStore.class, null, null)));
                FieldServiceExtensionsKt.addDebugInterceptors(builder);
                // Only this recipe sets an authenticator; OkHttp calls it when a response asks for
                // authentication, such as a 401.
                Authenticator authenticator = scope.get(Authenticator.class, null, null);
                Intrinsics.checkNotNullParameter(authenticator, "authenticator");
                builder.authenticator(authenticator);
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                if (scope.get(Clock.class, null, null).isDebuggable()) {
                    Intrinsics.checkNotNullParameter(logLevel, "<set-?>");
                    logging.setLevel(logLevel);
                }

                builder.addInterceptor(logging);
                return builder.build();
            }
            default:
                // Indices other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    /**
     * Each constant is one shared function object; the client it builds depends only on the scope
     * passed to invoke.
     */
    public static final HttpClientFactory NOT_AUTHORIZED;
    public static final HttpClientFactory AUTHORIZED;

    static {
        NOT_AUTHORIZED = new HttpClientFactory(0);
        AUTHORIZED = new HttpClientFactory(1);
    }

    public final int switchIndex;
}
