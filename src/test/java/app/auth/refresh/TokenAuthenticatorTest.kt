/*
 * Drives the authorized OkHttp and Retrofit clients that Koin provides after a real login through
 * the app UI, against the harness backend. logIn runs before each test and waits for the welcome
 * screen, so tokens are stored before any call. Most tests note the size of the request log before
 * acting and then read only the later entries through requestsFrom, so login traffic is ignored.
 * The tests cover the authenticator's single retry after a refresh, its reuse of an already
 * refreshed token, the clearing of credentials after a failed refresh, the bearer and tenant
 * interceptors, and the converter's unwrapping rule.
 */
package app.auth.refresh

import app.auth.local.AccountSettings
import app.auth.local.LocalSettings
import app.auth.remote.ResourceApi
import app.sync.remote.FsaConverterFactory
import com.evteren.common.data.entity.appointment.AppointmentUpdatesDTO
import com.evteren.fieldserviceapp.R
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import testsupport.AppHarness
import testsupport.closeForNextStart
import testsupport.destination
import testsupport.koin
import java.net.InetAddress

/** The app's network stack against the stand-in, after a real login. */
@RunWith(RobolectricTestRunner::class)
class TokenAuthenticatorTest {
    private val app = AppHarness()

    @Before
    fun logIn() {
        app.launch()
        app.login("anna.berg", "Anna#2025")
        app.waitUntil("the welcome screen") { app.destination() == R.id.welcome }
    }

    @After
    fun tearDown() = app.closeForNextStart()

    /**
     * Builds a new ResourceApi from the named authorized Retrofit on each call, so requests pass
     * through the same interceptors and authenticator as the app's own.
     */
    private fun resourceApi(): ResourceApi =
        GlobalContext.get().get<Retrofit>(named("authorizedRetrofit")).create(ResourceApi::class.java)

    /**
     * Shortens each log line to the part before " user=" plus the part after "-> ", which ends
     * with the status code. Assertions can then check method, path and outcome with startsWith,
     * contains and endsWith.
     */
    private fun requestsFrom(mark: Int) = app.backend.requests().drop(mark).map { it.substringBefore(" user=") + " " + it.substringAfter("-> ") }

    @Test
    fun a401IsRetriedOnceWithTheRefreshedToken() {
        val oldToken = koin<LocalSettings>().accessToken
        // Makes the backend reject the current access token, so the next call gets a 401.
        app.backend.expireAccessTokens()
        val mark = app.backend.requests().size
        val response = runBlocking { resourceApi().getUser() }
        assertEquals(200, response.code())
        val sent = requestsFrom(mark)
        // Exactly three requests are expected: the rejected call, one token refresh and the retry.
        // A fourth would mean a repeated refresh or retry.
        assertEquals(3, sent.size)
        assertTrue(sent[0], sent[0].startsWith("GET") && sent[0].contains("resources/me") && sent[0].endsWith("401"))
        assertTrue(sent[1], sent[1].contains("/field-de/protocol/openid-connect/token") && sent[1].endsWith("200"))
        assertTrue(sent[2], sent[2].contains("resources/me") && sent[2].endsWith("200"))
        assertNotEquals(oldToken, koin<LocalSettings>().accessToken)
    }

    @Test
    fun a401ForARequestSentBeforeARefreshIsRetriedWithTheStoredToken() {
        val oldToken = koin<LocalSettings>().accessToken
        app.backend.expireAccessTokens()
        assertEquals(200, runBlocking { resourceApi().getUser() }.code())
        val mark = app.backend.requests().size
        val client = GlobalContext.get().get<OkHttpClient>(named("authorizedOkhttp"))
        // Rebuilds a request as if it had been sent with the old token before the refresh
        // finished, along with a 401 answer to it.
        val sentEarlier = Request.Builder().url("http://127.0.0.1:${app.backend.port()}/").header("Authorization", "Bearer $oldToken").build()
        val answer = Response.Builder().request(sentEarlier).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // Calls the authenticator directly with a null route. The request's token differs from the
        // stored one, and the expected result is a retry that carries the stored token.
        val retry = client.authenticator.authenticate(null, answer)
        assertEquals("Bearer ${koin<LocalSettings>().accessToken}", retry?.header("Authorization"))
        // An unchanged request count shows that the authenticator did not call the token endpoint
        // again.
        assertEquals("no second refresh", mark, app.backend.requests().size)
    }

    @Test
    fun aFailedRefreshClearsTheTokensAndReportsExpiry() {
        val settings = koin<LocalSettings>()
        // A refresh token of the right issuer that the server never issued (its signature differs).
        val forged = settings.refreshToken!!.substringBeforeLast('.') + ".AAAA"
        settings.setRefreshToken(forged)
        app.backend.expireAccessTokens()
        val response = runBlocking { resourceApi().getUser() }
        // With the refresh rejected, the original 401 is handed back to the caller.
        assertEquals(401, response.code())
        assertNull(settings.accessToken)
        assertNull(settings.refreshToken)
        // The database name in AccountSettings is cleared along with both tokens.
        assertNull(koin<AccountSettings>().dbName)
    }

    @Test
    fun bearerAndTenantInterceptorsPutTheStoredValuesWhereTheServerReadsThem() {
        // The tenant interceptor rewrites "go" in the host with the stored tenant; every host
        // resolves to the stand-in here.
        val client = GlobalContext.get().get<OkHttpClient>(named("authorizedOkhttp")).newBuilder()
            .dns(object : Dns {
                // Every hostname resolves to loopback, so the rewritten tenant host still reaches
                // the backend on its port.
                override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress())
            }).build()
        val url = "http://go.stand-in.test:${app.backend.port()}/api/public/mobile-task-gsl/resources/me"
        client.newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }
        val last = app.backend.requests().last()
        // The backend's log records the user taken from the bearer token and the host it received.
        // The stored tenant "field-de" must have replaced "go".
        assertTrue(last, last.contains("user=anna.berg"))
        assertTrue(last, last.contains("host=field-de.stand-in.test"))
    }

    @Test
    fun fsaConverterUnwrapsDataButLeavesTheSyncAnswerWhole() {
        // getUser goes through the converter, which unwraps the data envelope, so the body maps
        // straight to the user.
        val body = runBlocking { resourceApi().getUser() }.body()
        assertNotNull(body)
        assertEquals("5f0c2a10-0000-4000-8000-000000000001", body!!.resourceId.toString())
        val retrofit = GlobalContext.get().get<Retrofit>(named("authorizedRetrofit"))
        // A Retrofit converter factory returns null for a type it does not handle, and Retrofit
        // then tries the next factory. The sync answer is therefore parsed whole, without
        // unwrapping.
        assertNull(FsaConverterFactory.responseBodyConverter(AppointmentUpdatesDTO::class.java, emptyArray(), retrofit))
    }
}
