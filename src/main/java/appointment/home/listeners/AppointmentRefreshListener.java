/*
 * Swipe-to-refresh handler for the appointment home screen that asks the fragment to reload its
 * appointments on every pull. It keeps no state beyond the fragment reference.
 */
package appointment.home.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evteren.appointment.ui.home.AppointmentHomeFragment;

public final
class AppointmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final AppointmentHomeFragment fragment;

  public
  AppointmentRefreshListener(AppointmentHomeFragment fragment) {this.fragment = fragment;}

  @Override
  public final
  void onRefresh() {
    fragment.refreshAppointments();
  }
}
