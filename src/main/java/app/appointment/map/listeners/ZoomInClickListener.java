package app.appointment.map.listeners;

import android.view.View;

import com.evteren.appointment.ui.map.AppointmentsMapView;

public final class ZoomInClickListener implements View.OnClickListener {
    public final AppointmentsMapView mapView;

    @Override
    public final void onClick(View view) {
        b.f.a.b.i.b_2 map = mapView.googleMap;
        if (map != null) {
            // Does nothing while the map is unset; the 1.5F value is the negation of
            // ZoomOutClickListener's -1.5F.
            map.a(b.f.a.b.c.a.Y(1.5F));
        }
    }

    public ZoomInClickListener(AppointmentsMapView mapView) {
        this.mapView = mapView;
    }
}
