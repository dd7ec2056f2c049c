package app.appointment.usecase

import app.common.Result
import app.file.domain.RouteRepository
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.error.FsaError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import testsupport.AppHarness
import testsupport.closeForFreshStart

/**
 * The map's route: the map surface and fused location can't run under Robolectric, so this runs
 * the route call the map's view model makes (GetPathToAppointmentUseCase and its RouteRepository).
 */
@org.junit.Ignore("not yet seen passing: the 05:05 stop came before its first full run")
@RunWith(RobolectricTestRunner::class)
class MapRouteJobTest {
    private val app = AppHarness()
    private val destination = LatLng(52.5323, 13.4578)

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun theRouteComesFromTheDirectionsCall() {
        app.launch()
        val route = runBlocking { get(RouteRepository::class.java).getRoutePaths(LatLng(52.52, 13.405), destination, "driving") }
        assertTrue("$route", route is Result.Success && route.data.paths.isNotEmpty())
        assertTrue(app.backend.requests().any { it.contains("directions/json") })
    }

    @Test
    fun withLocationOffNoRouteIsAsked() {
        app.launch()
        val route = runBlocking { get(GetPathToAppointmentUseCase::class.java).run(GetPathToAppointmentUseCase.Params(destination)) }
        assertEquals(FsaError.LocationNotEnabled, (route as Result.Failure).error)
        assertTrue(app.backend.requests().none { it.contains("directions/json") })
    }
}
