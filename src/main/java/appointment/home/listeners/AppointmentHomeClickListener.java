/*
 * Click handler on the appointment home screen that opens the map only when every foreground
 * location permission is already held. Otherwise it either asks the fragment to request them with
 * code 2 or shows the fragment's permission message. The results of that request arrive in the
 * fragment's permission callback under the same code.
 */
package appointment.home.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evteren.appointment.ui.home.AppointmentHomeFragment;
import com.evteren.fieldserviceapp.R;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

public final
class AppointmentHomeClickListener implements View.OnClickListener {
  public final AppointmentHomeFragment fragment;

  public
  AppointmentHomeClickListener(AppointmentHomeFragment fragment) {this.fragment = fragment;}

  @Override
  public final
  void onClick(View it) {
    AppointmentHomeFragment fragment = this.fragment;
    FragmentActivity fragmentActivity = fragment.requireActivity();
    String[] foregroundLocationPermissions = PermissionLists.INSTANCE.getFOREGROUND_LOCATION_PERMISSIONS();
    // Permissions granted: open the map, otherwise explain or ask for them
    if (PermissionUtils.hasSelfPermissions(fragmentActivity, Arrays.copyOf(foregroundLocationPermissions, foregroundLocationPermissions.length))) {
      NavController navController = NavHostFragment.findNavController(fragment);
      navController.navigate(R.id.goToMap, null);
      return;
    }
    // When no rationale is due, as on a first request, the system prompt is asked for. Otherwise
    // the user sees an explanation instead of a new prompt.
    if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(foregroundLocationPermissions, foregroundLocationPermissions.length))) {
      fragment.requestPermissions(foregroundLocationPermissions, 2);
    } else {
      fragment.showBackgroundPermissionMessage();
    }
  }
}
