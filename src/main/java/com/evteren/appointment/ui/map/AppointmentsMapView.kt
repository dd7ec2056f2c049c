/*
 * A map screen that hosts a Google MapView, shows one marker per appointment whose customer has an
 * address, and keeps at most one marker selected with a ripple animation drawn over it. setupMap
 * must run first: it stores the initial properties, records the appointments as keys with no
 * marker yet, creates the MapView and asks for the map asynchronously. onMapReady then registers
 * this view as listener and creates the markers, and onMapLoaded picks the starting selection and
 * fits the camera. Camera moves keep the ripple pinned to the selected marker's screen position,
 * and camera idle restarts the ripple.
 */
package com.evteren.appointment.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import app.appointment.reporting.action.MapUtils
import app.common.util.dpToPx
import app.appointment.map.listeners.BoundsFromLatLngs
import app.appointment.map.listeners.MapInitialProperties
import app.appointment.map.listeners.ZoomInClickListener
import app.appointment.map.listeners.ZoomOutClickListener

import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.skyfishjy.library.RippleBackground

import androidx.lifecycle.LifecycleObserver

import unnamed.DrawableIconProvider

class AppointmentsMapView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0), OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnMapLoadedCallback, GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener, LifecycleObserver {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Both icons are built on first access rather than at construction, through the lazy holders
     * below.
     */
    private val activeMarkerBitmap : BitmapDescriptor get() = activeMarkerBitmapLazy.value as BitmapDescriptor

    private val inactiveMarkerBitmap : BitmapDescriptor get() = inactiveMarkerBitmapLazy.value as BitmapDescriptor

    private val activeMarkerBitmapLazy = lazy(DrawableIconProvider(0, context))

    private val inactiveMarkerBitmapLazy = lazy(DrawableIconProvider(1, context))

    lateinit var mapViewLifecycleObserver: LifecycleObserver

    private var mapView : MapView? = null

    @JvmField
    var googleMap : GoogleMap? = null

    var onMarkerSelectedListener : ((AppointmentItem)-> Unit)? = null

    private lateinit var mapInitialProperties: MapInitialProperties

    /**
     * Every assignment paints the new marker with the active icon and moves the ripple onto it;
     * null leaves both untouched.
     */
    private var activeMarker : Marker? = null
        set(value) {
            field = value
            updateActiveMarkerPosition()
        }

    /**
     * A value stays null until onMapReady creates the marker for that appointment.
     */
    private val markers : MutableMap<AppointmentItem, Marker?> = mutableMapOf()

    /**
     * The route drawn for the selected appointment; removed when another marker is selected.
     */
    var routePolyline : Polyline? = null

    init {
        inflate(context,
            R.layout.appointment_map, this)
    }

    private val rippleMarkerBreathingIndicator: RippleBackground
        get() = findViewById(R.id.rippleMarkerBreathingIndicator)

    /**
     * Padding shifts the visible map centre and the map controls. Portrait uses 140 dp at the
     * bottom and 60 dp at the top; landscape uses 60 dp and 15 dp.
     */
    private fun setMapPadding(googleMap: GoogleMap) {
        val (bottomPadding, topPadding) =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                Pair(dpToPx(context, 140f), dpToPx(context, 60f))
            else Pair(dpToPx(context, 60f), dpToPx(context, 15f))

        googleMap.setPadding(0, topPadding, 0, bottomPadding)
    }


    /**
     * The previous marker is reset to the inactive icon before the field is reassigned, because
     * the setter applies the active icon to the new one. The listener fires only when exactly one
     * appointment maps to the given marker.
     */
    private fun setMarkerActive(marker: Marker?) {
        rippleMarkerBreathingIndicator.stopRippleAnimation()

        routePolyline?.remove()

        activeMarker?.setIcon(getMarkerBitmap(false))

        activeMarker = marker

        val activeKey = markers.filterValues {
            it == marker
        }.keys.singleOrNull()

        activeKey?.let { onMarkerSelectedListener?.invoke(it) }
    }

    /**
     * Appointments already present keep their marker, so duplicates in the list add nothing.
     */
    private fun setMarkersKeys(appointments: List<AppointmentItem>) {
        appointments.forEach { appointment ->
            if (appointment !in markers.keys && appointment.customer.address != null) {
                markers[appointment] = null
            }
        }
    }

    /**
     * The current zoom is kept, falling back to 13 before the map exists. Returning true consumes
     * the click, so the map's default handling does not run.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val latLng = MapUtils.toLatLng(marker)

        val currentZoom = googleMap?.cameraPosition?.zoom ?: 13f

        setMarkerActive(marker)

        moveCamera(latLng, currentZoom)

        return true
    }

    @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMarkerClickListener(this)

        googleMap.setOnMapLoadedCallback(this)

        googleMap.setOnCameraMoveListener(this)

        googleMap.setOnCameraIdleListener(this)

        setMapPadding(googleMap)

        // The app has its own zoom buttons and follows the user's position itself
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // This needs location permission granted beforehand, which is why the lint check is
        // suppressed.
        googleMap.isMyLocationEnabled = true

        // The map must be stored before the loop, which reads this.googleMap.
        this.googleMap = googleMap

        // Only values are replaced and no keys are added, so every appointment gets a fresh marker
        // with the inactive icon.
        markers.forEach { (appointment, marker) ->
            val address = appointment.address
            markers[appointment] = this.googleMap?.let { map ->
                val options = MarkerOptions()
                val location = address.location
                options.position(LatLng(
                    location.lat,
                    location.lng
                ))
                options.icon(getMarkerBitmap(false))
                map.addMarker(options)
            }
        }
    }

    override fun onMapLoaded() {
        // A marker is selected automatically only when there is exactly one entry; otherwise null
        // clears any selection.
        setMarkerActive(marker = markers.values.singleOrNull())

        // The points are all marker positions plus the user's location, with missing ones dropped.
        // If none remain, the camera falls back to a default spot at zoom 3.
        val latLngPoints = markers
            .map { it.value?.let { marker -> MapUtils.toLatLng(marker) } }
            .plus(mapInitialProperties.userLocation)
            .filterNotNull()

        if (latLngPoints.isEmpty()) {
            moveCamera(MapUtils.defaultLatLng, 3f)

        } else {
            val bounds = LatLngBounds.Builder().apply { BoundsFromLatLngs(latLngPoints).invoke(this) }.build()

            if (latLngPoints.size == 1) {
                // Center of the bounds, also for bounds crossing the antimeridian
                val center = LatLng(
                    (bounds.northeast.latitude + bounds.southwest.latitude) / 2.0,
                    let {
                        val startLon = bounds.northeast.longitude
                        val endLon =
                            if (bounds.southwest.longitude <= startLon) startLon else startLon + 360.0

                        (endLon + bounds.southwest.longitude) / 2.0
                    }
                )

                moveCamera(center, 13f)

            } else {
                // The second argument keeps 100 px between the fitted bounds and the view edges.
                val boundsPadding = CameraUpdateFactory.newLatLngBounds(bounds, 100)
                googleMap?.moveCamera(boundsPadding)
            }
        }
    }

    /**
     * The ripple is stopped while the camera moves and re-placed on every frame so it follows the
     * marker.
     */
    override fun onCameraMove() {
        if (rippleMarkerBreathingIndicator.isRippleAnimationRunning) {
            rippleMarkerBreathingIndicator.stopRippleAnimation()
        }

        updateActiveMarkerPosition()
    }

    /**
     * The ripple restarts only if a marker is selected.
     */
    override fun onCameraIdle() {
        if (!rippleMarkerBreathingIndicator.isRippleAnimationRunning && activeMarker != null) {
            rippleMarkerBreathingIndicator.startRippleAnimation()
        }
    }

    /**
     * Tilt and bearing are reset to 0. The method returns null when the map is not ready yet.
     */
    fun moveCamera(location: LatLng, zoomLevel: Float): Unit? {
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                location, zoomLevel, 0f, 0f
            )
        )

        return googleMap?.moveCamera(cameraUpdate)
    }

    fun getMarkerBitmap(active: Boolean) : BitmapDescriptor {
        return if (active) activeMarkerBitmap else inactiveMarkerBitmap
    }

    /**
     * The mapView check makes this run only once. It must run before onMapLoaded, which reads
     * mapInitialProperties.
     */
    fun setupMap(mapInitialProperties: MapInitialProperties) {
        if (mapView != null) { return }

        this.mapInitialProperties = mapInitialProperties

        setMarkersKeys(mapInitialProperties.appointments)

        mapView = MapView(
                context,
                GoogleMapOptions().camera(
                    CameraPosition(
                        this.mapInitialProperties.initialLocation,
                        this.mapInitialProperties.initialZoom,
                        0f,
                        0f
                    )
                ))

        mapView?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        findViewById<FrameLayout>(R.id.appointmentsMapContainer).addView(mapView)

        // The map is handed over at once if the view already has one, otherwise once it is created
        mapView?.getMapAsync(this)

        // The current values of googleMap and onMarkerSelectedListener are passed in, so a
        // listener assigned later is not what this observer receives.
        mapViewLifecycleObserver = MapViewLifecycleObserver(mapView, googleMap, onMarkerSelectedListener)

        findViewById<Button>(R.id.buttonZoom).setOnClickListener(ZoomInClickListener(this))
        findViewById<Button>(R.id.buttonUnzoom).setOnClickListener(ZoomOutClickListener(this))
    }

    /**
     * Converts the marker's map position to screen pixels and centres the ripple there, shifted 21
     * px higher. For example, point (500, 800) with a 200×200 ripple gives x = 400, y = 679.
     */
    fun updateActiveMarkerPosition() : Marker? {
        return activeMarker?.apply {
            this.setIcon(getMarkerBitmap(true))

            val point = googleMap?.let { map ->
                map.projection.toScreenLocation(this.position)
            }

            point?.let {
                rippleMarkerBreathingIndicator.run {
                    x = (point.x - rippleMarkerBreathingIndicator.width / 2).toFloat()
                    y = (point.y - rippleMarkerBreathingIndicator.height / 2 - 21).toFloat()
                }
            }
        }
    }
}
