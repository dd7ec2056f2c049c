/*
 * Zooms the map in by 1.5 zoom levels with a camera animation on each click of the attached view,
 * and does nothing while the map view still holds no GoogleMap.
 */
package app.appointment.map.listeners;

import android.view.View;

import com.evteren.appointment.ui.map.AppointmentsMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

public final class ZoomInClickListener implements View.OnClickListener {
    public final AppointmentsMapView mapView;

    @Override
    public final void onClick(View view) {
        GoogleMap map = mapView.googleMap;
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomBy(1.5F));
        }
    }

    public ZoomInClickListener(AppointmentsMapView mapView) {
        this.mapView = mapView;
    }
}
