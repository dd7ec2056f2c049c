package app.di3;

import b.k.a.t;

import com.evteren.commonDomain.error.ErrorHandler;
import com.evteren.commonDomain.error.ErrorRegistry;

import kotlin.jvm.internal.Reflection;

/**
 * Error handler kept as a single shared INSTANCE.
 */
public final class TransitionErrorHandler implements ErrorHandler {
    public static final TransitionErrorHandler INSTANCE = new TransitionErrorHandler();

    @Override
    public final void register() {
        // Reads the singleton, which loads its class; the value itself is not used.
        ErrorHandlerLambda lambda = ErrorHandlerLambda.INSTANCE;
        // Registers ValidationErrorFactory.INSTANCE in the shared ErrorRegistry, keyed by the
        // Kotlin class of t.
        ErrorRegistry.Companion.registerErrorHandler(Reflection.getOrCreateKotlinClass(t.class), ValidationErrorFactory.INSTANCE);
    }
}
