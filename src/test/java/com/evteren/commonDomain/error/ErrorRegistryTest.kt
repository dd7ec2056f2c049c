/*
 * Checks how ErrorRegistry.handleErrorOrThrow maps exceptions to FsaError values. API errors map
 * by status and body, network exceptions by type, and an FsaError passed in comes back as itself.
 * An unregistered exception is thrown back unchanged. Teardown stops Koin and forgets the
 * registered app error handlers, so later tests do not see them.
 */
package com.evteren.commonDomain.error

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class ErrorRegistryTest {
    @After
    fun tearDown() {
        stopKoin()
        testsupport.forgetAppErrorHandlers()
    }

    @Test
    fun exceptionsMapByTheirExactTypeAndUnknownOnesAreRethrown() {
        assertTrue(ErrorRegistry.handleErrorOrThrow(FsaApiException(401, "u", null)) is FsaError.Unauthorized)
        assertTrue(ErrorRegistry.handleErrorOrThrow(FsaApiException(400, "u", "{\"error_description\":\"Invalid refresh token\"}")) is FsaError.InvalidRefreshToken)
        // A 404 whose body says the realm does not exist maps to Unauthorized, the same as a 401.
        assertTrue(ErrorRegistry.handleErrorOrThrow(FsaApiException(404, "u", "Realm does not exist")) is FsaError.Unauthorized)
        assertTrue(ErrorRegistry.handleErrorOrThrow(UnknownHostException("h")) is FsaError.ServerUnavailable)
        assertTrue(ErrorRegistry.handleErrorOrThrow(ConnectException("refused")) is FsaError.ConnectionRefused)
        val multiple = FsaError.MultipleTenants()
        assertEquals(multiple, ErrorRegistry.handleErrorOrThrow(multiple))
        val unknown = IllegalStateException("not registered")
        // runCatching captures the rethrown exception so it can be compared with the original
        // instance.
        val thrown = runCatching { ErrorRegistry.handleErrorOrThrow(unknown) }.exceptionOrNull()
        assertEquals(unknown, thrown)
    }
}
