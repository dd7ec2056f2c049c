package unnamed;

import app.contract2.FileMetadata;

import java.util.Objects;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import v0.a.c.l.b_2;

/**
 * NOT_AUTHORIZED uses getAuthUrl() and the client qualified "not_authorizedOkhttp". AUTHORIZED
 * uses getHash() and the client qualified "authorizedOkhttp". Each is resolved from the scope on
 * every call.
 */
public final class RetrofitFactory extends Lambda implements Function2 {
    public RetrofitFactory(int switchIndex) {
        super(2);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch(switchIndex) {
            case 0: {
                v0.a.c.n.a scope = (v0.a.c.n.a)p1;
                v0.a.c.k.a parameters = (v0.a.c.k.a)p2;
                Intrinsics.e(scope, "$this$single");
                Intrinsics.e(parameters, "it");
                x0.b0.b_2 retrofitBuilder = new x0.b0.b_2();
                b.k.a.e0.a moshiBuilder = new b.k.a.e0.a();
                b.k.a.e0 moshi = new b.k.a.e0(moshiBuilder);
                // This Moshi instance is created here, not taken from the scope, so adapters
                // registered in the scope do not apply.
                x0.g0.a.a moshiConverterFactory = new x0.g0.a.a(moshi, false, false, false);
                retrofitBuilder.d.add(moshiConverterFactory);
                retrofitBuilder.b(((FileMetadata)scope.a(Reflection.a(FileMetadata.class), null, null)).getAuthUrl());
                Intrinsics.f("not_authorizedOkhttp", "name");
                // The qualifier text must match the name the client was registered under, or the
                // lookup fails.
                b_2 qualifier = new b_2("not_authorizedOkhttp");
                t0.e0 client = (t0.e0)scope.a(Reflection.a(t0.e0.class), qualifier, null);
                // Fails fast with "client == null" if the scope returns no client.
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.b = client;
                x0.b0 retrofit = retrofitBuilder.c();
                Intrinsics.d(retrofit, "Builder()\n            .addConverterFactory(MoshiConverterFactory.create())\n            .baseUrl(get<EnvironmentConfiguration>().authUrl)\n            .client(get(named(NOT_AUTHORIZED_OK_HTTP)))\n            .build()");
                return retrofit;
            }
            case 1: {
                v0.a.c.n.a scope = (v0.a.c.n.a)p1;
                v0.a.c.k.a parameters = (v0.a.c.k.a)p2;
                Intrinsics.e(scope, "$this$single");
                Intrinsics.e(parameters, "it");
                x0.b0.b_2 retrofitBuilder = new x0.b0.b_2();
                x0.g0.b.k scalarsConverterFactory = new x0.g0.b.k();
                // Converters are added to d in this order: scalars, then whatever a() contributes,
                // then Moshi. Reordering them changes which converter is tried first for a type.
                retrofitBuilder.d.add(scalarsConverterFactory);
                retrofitBuilder.a((x0.h.a)scope.a(Reflection.a(x0.h.a.class), null, null));
                // Unlike case 0, this Moshi comes from the scope, so its registered adapters
                // apply.
                b.k.a.e0 moshi = (b.k.a.e0)scope.a(Reflection.a(b.k.a.e0.class), null, null);
                Objects.requireNonNull(moshi, "moshi == null");
                x0.g0.a.a moshiConverterFactory = new x0.g0.a.a(moshi, false, false, false);
                retrofitBuilder.d.add(moshiConverterFactory);
                retrofitBuilder.b(((FileMetadata)scope.a(Reflection.a(FileMetadata.class), null, null)).getHash());
                Intrinsics.f("authorizedOkhttp", "name");
                b_2 qualifier = new b_2("authorizedOkhttp");
                t0.e0 client = (t0.e0)scope.a(Reflection.a(t0.e0.class), qualifier, null);
                Objects.requireNonNull(client, "client == null");
                retrofitBuilder.b = client;
                x0.b0 retrofit = retrofitBuilder.c();
                Intrinsics.d(retrofit, "Builder()\n            .addConverterFactory(ScalarsConverterFactory.create())\n            .addConverterFactory(get())\n            .addConverterFactory(MoshiConverterFactory.create(get()))\n            .baseUrl(get<EnvironmentConfiguration>().baseUrl)\n            .client(get(named(AUTHORIZED_OK_HTTP)))\n            .build()");
                return retrofit;
            }
            default:
                // Any other switchIndex throws NullPointerException.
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
