/*
 * Builds Retrofit instances inside a Koin scope for the two static constants, pairing each with a
 * base URL from FileMetadata and an OkHttpClient looked up by name. NOT_AUTHORIZED converts only
 * with a Moshi made from a plain Moshi.Builder. AUTHORIZED chains a scalars factory, the scope's
 * Converter.Factory and the scope's own Moshi. Every invoke builds a new Retrofit object.
 */
package unnamed;

import app.contract2.FileMetadata;

import java.util.Objects;

import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.StringQualifier;

/**
 * NOT_AUTHORIZED uses getExtension() (the auth URL) and the client qualified "not_authorizedOkhttp". AUTHORIZED
 * uses getHash() and the client qualified "authorizedOkhttp". Each is resolved from the scope on
 * every call.
 */
public final class RetrofitFactory extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public RetrofitFactory(int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Retrofit invoke(Scope p1, DefinitionParameters p2) {
        switch(switchIndex) {
            case 0: {
                Scope scope = p1;
                DefinitionParameters parameters = p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // A Moshi from an empty builder has only Moshi's built-in adapters; adapters
                // registered on the Moshi that the AUTHORIZED case takes from the scope do not
                // apply here.
                Moshi.Builder moshiBuilder = new Moshi.Builder();
                Moshi moshi = moshiBuilder.build();
                MoshiConverterFactory moshiConverterFactory = MoshiConverterFactory.create(moshi);
                retrofitBuilder.addConverterFactory(moshiConverterFactory);
                // Retrofit rejects a base URL that cannot be parsed, or whose path does not end in
                // a slash, with IllegalArgumentException at this call.
                retrofitBuilder.baseUrl(scope.get(FileMetadata.class, null, null).getExtension());
                Intrinsics.checkNotNullParameter("not_authorizedOkhttp", "name");
                // The qualifier name must match the one the OkHttpClient was registered under, or
                // scope.get fails to find a definition.
                StringQualifier qualifier = new StringQualifier("not_authorizedOkhttp");
                OkHttpClient client = scope.get(OkHttpClient.class, qualifier, null);
                // A null client fails here with a NullPointerException whose message is "client ==
                // null".
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.client(client);
                Retrofit retrofit = retrofitBuilder.build();
                // Throws if build() returned null; the long string serves only as the message for
                // that failure.
                Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .addConverterFactory(MoshiConverterFactory.create())\n            .baseUrl(get<EnvironmentConfiguration>().authUrl)\n            .client(get(named(NOT_AUTHORIZED_OK_HTTP)))\n            .build()");
                return retrofit;
            }
            case 1: {
                Scope scope = p1;
                DefinitionParameters parameters = p2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parameters, "it");
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Scalars comes first, so String, primitive and boxed bodies are handled by it
                // before the other converters see them.
                ScalarsConverterFactory scalarsConverterFactory = ScalarsConverterFactory.create();
                // Converters are added in this order: scalars, then the scope's Converter.Factory,
                // then Moshi. Reordering them changes which converter is tried first for a type.
                retrofitBuilder.addConverterFactory(scalarsConverterFactory);
                retrofitBuilder.addConverterFactory(scope.get(Converter.Factory.class, null, null));
                // Unlike case 0, this Moshi comes from the scope, so adapters configured on that
                // instance apply to request and response bodies.
                Moshi moshi = scope.get(Moshi.class, null, null);
                Objects.requireNonNull(moshi, "moshi == null");
                MoshiConverterFactory moshiConverterFactory = MoshiConverterFactory.create(moshi);
                retrofitBuilder.addConverterFactory(moshiConverterFactory);
                // The same parsing and trailing-slash rules as in case 0 apply to this URL.
                retrofitBuilder.baseUrl(scope.get(FileMetadata.class, null, null).getHash());
                Intrinsics.checkNotNullParameter("authorizedOkhttp", "name");
                StringQualifier qualifier = new StringQualifier("authorizedOkhttp");
                OkHttpClient client = scope.get(OkHttpClient.class, qualifier, null);
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.client(client);
                Retrofit retrofit = retrofitBuilder.build();
                Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .addConverterFactory(ScalarsConverterFactory.create())\n            .addConverterFactory(get())\n            .addConverterFactory(MoshiConverterFactory.create(get()))\n            .baseUrl(get<EnvironmentConfiguration>().baseUrl)\n            .client(get(named(AUTHORIZED_OK_HTTP)))\n            .build()");
                return retrofit;
            }
            default:
                // Indices other than 0 and 1 throw a NullPointerException.
                throw null;
        }
    }

    public static final RetrofitFactory NOT_AUTHORIZED;
    public static final RetrofitFactory AUTHORIZED;

    static {
        NOT_AUTHORIZED = new RetrofitFactory(0);
        AUTHORIZED = new RetrofitFactory(1);
    }

    public final int switchIndex;
}
