/*
 * Checks the map screen's route and marker logic inside a full app launch under Robolectric,
 * through the harness that owns the app, its backend and its background runner. Each test starts
 * the app. Route lookups run off the main thread via app.background and are judged both by their
 * Result and by the backend's request log, so a test can show whether a directions call was sent.
 * The marker test needs a sign-in and an appointment refresh first, then polls the view model's
 * async state until it succeeds. tearDown resets the harness for a fresh start, so no state passes
 * between tests.
 */
package app.appointment.usecase

import android.location.LocationManager
import app.common.Result
import app.core.port.AppointmentRepository
import app.file.domain.RouteRepository
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.error.FsaError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.evteren.appointment.ui.map.MapViewModel
import com.evteren.appointment.ui.map.MapViewState
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppHarness
import testsupport.closeForFreshStart
import testsupport.signInAndRefreshAppointments

/**
 * The map's route: the map surface and fused location can't run under Robolectric, so this runs
 * the route call the map's view model makes (GetPathToAppointmentUseCase and its RouteRepository).
 */
@RunWith(RobolectricTestRunner::class)
class MapRouteJobTest {
    private val app = AppHarness()
    /**
     * The same destination is used for every route request here, so only the origin and the
     * location settings differ between tests.
     */
    private val destination = LatLng(52.5323, 13.4578)

    @After
    fun tearDown() = app.closeForFreshStart()

    @Test
    fun theRouteComesFromTheDirectionsCall() {
        app.launch()
        // Calls the repository directly with "driving" as the mode, skipping the use case and its
        // location check. This shows only that the repository turns the backend's directions
        // answer into at least one path.
        val route = app.background("route") { get(RouteRepository::class.java).getRoutePaths(LatLng(52.52, 13.405), destination, "driving") }
        assertTrue("$route", route is Result.Success && route.data.paths.isNotEmpty())
        assertTrue(app.backend.requests().any { it.contains("directions/json") })
    }

    @Test
    fun withLocationOffNoRouteIsAsked() {
        app.launch()
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // Both the GPS and the network provider are disabled through the shadow, so no location
        // provider is left on.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        val route = app.background("route") { get(GetPathToAppointmentUseCase::class.java).run(GetPathToAppointmentUseCase.Params(destination)) }
        // The cast throws if the use case returned a Success, which fails the test just as an
        // assertion would.
        assertEquals(FsaError.LocationNotEnabled, (route as Result.Failure).error)
        // Shows that the use case stops before any directions request reaches the backend.
        assertTrue(app.backend.requests().none { it.contains("directions/json") })
    }

    @Test
    fun theMapMarksTheOpenAppointmentsInTimeOrderAndCardsATappedOne() {
        app.launch()
        app.signInAndRefreshAppointments("anna.berg", "Anna#2025")
        val repository: AppointmentRepository = get(AppointmentRepository::class.java)
        // The 30 second wait covers the sign-in refresh. The view model is built only after all
        // four pending appointments are stored, so its load sees the full set.
        app.waitUntil("the appointments stored", 30_000) { runBlocking { repository.getPendingAppointments() }.data?.size == 4 }
        // The view model is resolved from Koin with an empty MapViewState passed as its initial
        // state.
        val model: MapViewModel = get(MapViewModel::class.java, null) { parametersOf(MapViewState()) }
        app.waitUntil("the markers") { withState(model) { it.appointments is Success } }
        val marked = withState(model) { it.appointments()!! }
        assertEquals(listOf("Nordlicht Logistik GmbH", "Bäckerei Sonnenschein", "Stadtwerke Pankow", "Galerie am Ufer"), marked.map { it.customer.name })
        // Selecting the second marker and then waiting until selectedAppointment equals it checks
        // that the tap reaches the state. The comparison relies on the appointment's equals.
        model.selectAppointment(marked[1])
        app.waitUntil("the card") { withState(model) { it.selectedAppointment } == marked[1] }
    }
}
