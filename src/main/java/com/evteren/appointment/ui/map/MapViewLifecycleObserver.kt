/*
 * Forwards each lifecycle event of the owner it is registered on to the wrapped MapView, which
 * needs these calls from its host to create, show and release the map. Both the view and the map
 * may be null, and then the events do nothing.
 */
package com.evteren.appointment.ui.map

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.evteren.appointment.entity.task.AppointmentItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView

class MapViewLifecycleObserver(
    private val mapView: MapView?,
    private val googleMap: GoogleMap?,
    private var onMarkerSelectedListener: ((AppointmentItem) -> Unit)?
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Bundle.EMPTY means no saved map state is restored.
        mapView?.onCreate(Bundle.EMPTY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        mapView?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears the map's markers and shapes before its view is destroyed.
        googleMap?.clear()
        mapView?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        mapView?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        mapView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        mapView?.onStop()
    }
}
