package com.evteren.appointment.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.RemoteException
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import app.appointment.reporting.action.MapUtils
import app.common.util.dpToPx
import app.appointment.map.listeners.BoundsFromLatLngs
import app.appointment.map.listeners.MapInitialProperties
import app.appointment.map.listeners.ZoomInClickListener
import app.appointment.map.listeners.ZoomOutClickListener

import b.f.a.b.i.c
import b.f.a.b.i.e_2
import b.f.a.b.i.h.a
import b.f.a.b.i.h.f
import b.f.a.b.i.h.i
import b.f.a.b.i.h.k
import b.f.a.b.i.o
import b.f.a.b.i.p

import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.fieldserviceapp.R
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import kotlinx.android.synthetic.main.appointment_map.view.*

import n0.o.s

import unnamed.DrawableIconProvider

import java.util.Objects

class AppointmentsMapView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet, 0), e_2,
    b.f.a.b.i.b_2.c, b.f.a.b.i.b_2.d, b.f.a.b.i.b_2.b_3, b.f.a.b.i.b_2.a, s {

    companion object {
        const val NO_FLAGS = 0
    }

    private val activeMarkerBitmap : a get() = activeMarkerBitmapLazy.value as a

    private val inactiveMarkerBitmap : a get() = inactiveMarkerBitmapLazy.value as a

    /**
     * Created on first use and reused for every marker of this view.
     */
    private val activeMarkerBitmapLazy = lazy(DrawableIconProvider(0, context))

    private val inactiveMarkerBitmapLazy = lazy(DrawableIconProvider(1, context))

    lateinit var mapViewLifecycleObserver: s

    private var mapView : c? = null

    private var googleMap : b.f.a.b.i.b_2? = null

    var onMarkerSelectedListener : ((AppointmentItem)-> Unit)? = null

    private lateinit var mapInitialProperties: MapInitialProperties

    /**
     * Every assignment repaints the new marker as active and moves the ripple onto it.
     */
    private var activeMarker : f? = null
        set(value) {
            field = value
            updateActiveMarkerPosition()
        }

    private val markers : MutableMap<AppointmentItem, f?> = mutableMapOf()

    private var pendingMarkerCamera : i? = null

    init {
        inflate(context,
            R.layout.appointment_map, this)
    }

    private fun setMapPadding(googleMap: b.f.a.b.i.b_2) {
        // Portrait uses bottom 140 dp and top 60 dp, landscape bottom 60 dp and top 15 dp.
        val (bottomPadding, topPadding) =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                Pair(dpToPx(context, 140f), dpToPx(context, 60f))
            else Pair(dpToPx(context, 60f), dpToPx(context, 15f))

        // RemoteException is wrapped in k and rethrown here and in every call below.
        try {
            googleMap.a_5.O(0, bottomPadding, 0, topPadding)
        } catch (e: RemoteException) {
            throw k(e)
        }
    }


    private fun setMarkerActive(marker: f?) {
        rippleMarkerBreathingIndicator.stopRippleAnimation()

        pendingMarkerCamera?.let {
            try {
                it.a.d()
            } catch (e: RemoteException) {
                throw k(e)
            }
        }

        // Must run before the assignment below, while activeMarker still holds the previous
        // marker.
        activeMarker?.b(getMarkerBitmap(false))

        activeMarker = marker

        // Reverse lookup by marker value; with no match or several matches, such as several
        // entries whose marker is still null, the listener is not invoked.
        val activeKey = markers.filterValues {
            it == marker
        }.keys.singleOrNull()

        activeKey?.let { onMarkerSelectedListener?.invoke(it) }
    }

    private fun setMarkersKeys(appointments: List<AppointmentItem>) {
        appointments.forEach { appointment ->
            if (appointment !in markers.keys && appointment.customer.address != null) {
                markers[appointment] = null
            }
        }
    }

    override fun a(marker: f?): Boolean {
        val latLng = MapUtils.toLatLng(marker)

        // Keeps the current zoom; 13 if the map is not ready yet.
        val currentZoom = googleMap?.let {
            try {
                it.a_5.W()
            } catch (e: RemoteException) {
                throw k(e)
            }
        }?.zoom ?: 13f

        setMarkerActive(marker)

        moveCamera(latLng, currentZoom)

        return true
    }

    @SuppressLint("MissingPermission", "PotentialBehaviorOverride")
    override fun b(googleMap: b.f.a.b.i.b_2) {
        try {
            googleMap.a_5.J(b.f.a.b.i.i(this))
        } catch (e: RemoteException) {
            throw k(e)
        }

        try {
            googleMap.a_5.A0(b.f.a.b.i.n(this))
        } catch (e: RemoteException) {
            throw k(e)
        }

        try {
            googleMap.a_5.r0(o(this))
        } catch (e: RemoteException) {
            throw k(e)
        }

        try {
            googleMap.a_5.V(p(this))
        } catch (e: RemoteException) {
            throw k(e)
        }

        setMapPadding(googleMap)

        // UI settings are created lazily and cached on the map
        val uiSettings = try {
            if (googleMap.b_5 == null) {
                googleMap.b_5 = b.f.a.b.i.f(googleMap.a_5.B())
            }
            googleMap.b_5
        } catch (e: RemoteException) {
            throw k(e)
        }

        try {
            uiSettings.a.C(false)
        } catch (e: RemoteException) {
            throw k(e)
        }

        try {
            googleMap.a_5.j0(true)
        } catch (e: RemoteException) {
            throw k(e)
        }

        // Assigned before the loop below, which reads this.googleMap; otherwise every marker would
        // stay null.
        this.googleMap = googleMap

        // Only replaces values of existing keys, so markers are created just for appointments
        // registered in setupMap before this callback.
        markers.forEach { (appointment, marker) ->
            val address = appointment.address
            markers[appointment] = this.googleMap?.let { map ->
                val options = b.f.a.b.i.h.g()
                val location = address.location
                options.g = LatLng(
                    location.lat,
                    location.lng
                )
                options.j = getMarkerBitmap(false)
                try {
                    map.a_5.t0(options)?.let { f(it) }
                } catch (e: RemoteException) {
                    throw k(e)
                }
            }
        }
    }

    override fun g() {
        // Exactly one entry makes it active, even if its marker is still null; any other count
        // clears the active marker.
        setMarkerActive(marker = markers.values.singleOrNull())

        val latLngPoints = markers
            .map { it.value?.let { marker -> MapUtils.toLatLng(marker) } }
            .plus(mapInitialProperties.userLocation)
            .filterNotNull()

        // Empty when no marker has been created and there is no user location; falls back to the
        // default location at zoom 3.
        if (latLngPoints.isEmpty()) {
            moveCamera(MapUtils.defaultLatLng, 3f)

        } else {
            val bounds = LatLngBounds.Builder().apply { BoundsFromLatLngs(latLngPoints).invoke(this) }.build()

            // A single point collapses the bounds onto itself, so the camera is centered at fixed
            // zoom 13 instead of fitting bounds.
            if (latLngPoints.size == 1) {
                // Center of the bounds, also for bounds crossing the antimeridian
                val center = LatLng(
                    (bounds.northeast.latitude + bounds.southwest.latitude) / 2.0,
                    let {
                        // Worked example: southwest 170, northeast -170 gives endLon 190 and
                        // center (190 + 170) / 2 = 180; southwest 10, northeast 20 gives 15.
                        val startLon = bounds.northeast.longitude
                        val endLon =
                            if (bounds.southwest.longitude <= startLon) startLon else startLon + 360.0

                        (endLon + bounds.southwest.longitude) / 2.0
                    }
                )

                moveCamera(center, 13f)

            } else {
                val boundsPadding = b.f.a.b.c.a.E(bounds, 100)
                googleMap?.a(boundsPadding)
            }
        }
    }

    override fun c() {
        if (rippleMarkerBreathingIndicator.isRippleAnimationRunning) {
            rippleMarkerBreathingIndicator.stopRippleAnimation()
        }

        updateActiveMarkerPosition()
    }

    override fun l() {
        // Restarts only when a marker is active, so no ripple is shown without a selection.
        if (!rippleMarkerBreathingIndicator.isRippleAnimationRunning && activeMarker != null) {
            rippleMarkerBreathingIndicator.startRippleAnimation()
        }
    }

    /**
     * Returns null and moves nothing while the map is not ready.
     */
    fun moveCamera(location: LatLng, zoomLevel: Float): Unit? {
        val cameraUpdate = try {
            b.f.a.b.i.a(
                b.f.a.b.c.a.K0().E(
                    CameraPosition(
                        location, zoomLevel, 0f, 0f
                    )
                )
            )
        } catch (e: RemoteException) {
            throw k(e)
        }

        return googleMap?.a(cameraUpdate)
    }

    fun getMarkerBitmap(active: Boolean) : a {
        return if (active) activeMarkerBitmap else inactiveMarkerBitmap
    }

    fun setupMap(mapInitialProperties: MapInitialProperties) {
        // Runs once per view; later calls are ignored, including their properties.
        if (mapView != null) { return }

        this.mapInitialProperties = mapInitialProperties

        // Keys must exist before the map is requested, since the map-ready callback builds markers
        // only for them.
        setMarkersKeys(mapInitialProperties.appointments)

        mapView = b.f.a.b.i.c(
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

        appointmentsMapContainer.addView(mapView)

        // Request the map now if its delegate exists, otherwise queue the callback
        mapView?.let {
            b.f.a.b.c.a.g("getMapAsync() must be called on the main thread")
            val lifecycleDelegate = it.g
            val mapDelegate = lifecycleDelegate.a
            if (mapDelegate != null) {
                try {
                    mapDelegate.b.r(b.f.a.b.i.k(this))
                } catch (e: RemoteException) {
                    throw k(e)
                }
            } else {
                lifecycleDelegate.i.add(this)
            }
        }

        // The listener is passed by value, so a later reassignment of onMarkerSelectedListener is
        // not seen by the observer.
        mapViewLifecycleObserver = MapViewLifecycleObserver(mapView, googleMap, onMarkerSelectedListener)

        buttonZoom.setOnClickListener(ZoomInClickListener(this))
        buttonUnzoom.setOnClickListener(ZoomOutClickListener(this))
    }

    fun updateActiveMarkerPosition() : f? {
        return activeMarker?.apply {
            this.b(getMarkerBitmap(true))

            val point = googleMap?.let { map ->
                val projection = try {
                    map.a_5.l()
                } catch (e: RemoteException) {
                    throw k(e)
                }
                val position = this.a()
                Objects.requireNonNull(position, "null reference")
                try {
                    b.f.a.b.e.c.o(com.evteren.fieldserviceapp.R(position)) as Point?
                } catch (e: RemoteException) {
                    throw k(e)
                }
            }

            point?.let {
                rippleMarkerBreathingIndicator.run {
                    x = (point.x - rippleMarkerBreathingIndicator.width / 2).toFloat()
                    // Centers the ripple on the marker's screen point, then lifts it 21 px; e.g.
                    // point.x 500 with width 100 gives x 450.
                    y = (point.y - rippleMarkerBreathingIndicator.height / 2 - 21).toFloat()
                }
            }
        }
    }
}
