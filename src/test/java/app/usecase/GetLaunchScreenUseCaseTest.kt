/*
 * Checks start-up logic in two ways. The first test runs GetLaunchScreenUseCase from a fresh
 * install: onboarding comes first. After the refreshable status is reset, first run follows. Once
 * first run is marked complete, thirty further runs must produce both Changelog and WelcomeBack.
 * The second test calls GetTenantInfoUseCase through the UseCase base with a callback, once with
 * the right password and once with a wrong one. It checks that both results reach the callback on
 * the main looper, and how flatMap and getOrNull treat success and failure.
 */
package app.usecase

import android.os.Looper
import app.auth.usecase.GetTenantInfoUseCase
import app.common.Result
import app.common.flatMap
import app.common.getOrNull
import app.core.common.port.FirstRunRepository
import app.core.port.RefreshableStatus
import com.evteren.commonDomain.entity.LaunchScreenOption
import com.evteren.commonDomain.error.FsaError
import com.evteren.fieldserviceapp.R
import com.evteren.commonAuth.entity.TenantInfoDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.koin

@RunWith(RobolectricTestRunner::class)
class GetLaunchScreenUseCaseTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.closeForNextStart()

    @Test
    fun onboardingComesFirstThenFirstRunThenChangelogOrWelcomeBack() {
        app.launch()
        val useCase = koin<GetLaunchScreenUseCase>()
        // A fresh install: onboarding wins even though it is also a first run.
        assertSame(LaunchScreenOption.Onboarding, runBlocking { useCase.run() }.data)
        // After the reset, onboarding is no longer chosen, and the first-run screen comes next.
        koin<RefreshableStatus>().reset()
        assertSame(LaunchScreenOption.FirstRun, runBlocking { useCase.run() }.data)
        koin<FirstRunRepository>().setFirstRunCompleted()
        // The thirty results are collected into a set that must contain both options, so a run
        // that only ever produced one of them would fail.
        val later = (1..30).map { runBlocking { useCase.run() }.data }.toSet()
        assertEquals(setOf(LaunchScreenOption.Changelog, LaunchScreenOption.WelcomeBack), later)
    }

    /** The UseCase base hands success and failure to onResult on the main thread; Result maps. */
    @Test
    fun useCaseBaseDeliversSuccessAndFailureOnTheMainThread() {
        app.launch()
        app.login("", "")  // loads the login module, sends nothing
        val tenantInfo = koin<GetTenantInfoUseCase>()
        val results = mutableListOf<Result<TenantInfoDto>>()
        val threads = mutableListOf<Boolean>()
        // Records each result, along with whether the callback ran on the main looper.
        val record: (Result<TenantInfoDto>) -> Unit = { results += it; threads += Looper.myLooper() == Looper.getMainLooper() }
        // The use case is called through its invoke operator, which delivers the result to
        // onResult.
        tenantInfo(params = GetTenantInfoUseCase.Params("anna.berg", "Anna#2025"), onResult = record)
        app.waitUntil("the success") { results.size == 1 }
        tenantInfo(params = GetTenantInfoUseCase.Params("anna.berg", "nope"), onResult = record)
        app.waitUntil("the failure") { results.size == 2 }
        assertEquals(listOf(true, true), threads)
        val success = results[0]
        // flatMap on a Success applies the function, here extracting the tenant name.
        assertEquals("field-de", success.flatMap { Result.Success(it.tenantData?.tenant) }.getOrNull())
        val failure = results[1]
        assertTrue(failure is Result.Failure && failure.error is FsaError.Unauthorized)
        assertNull(failure.getOrNull())
        // flatMap on a Failure returns that same instance without running the function.
        assertSame(failure, failure.flatMap { Result.Success(1) })
    }
}
