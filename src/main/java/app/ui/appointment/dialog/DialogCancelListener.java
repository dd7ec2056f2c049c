/*
 * Click handler for a LocationPermissionDialog button that cancels the dialog and then runs its
 * callback for opening the settings.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelListener implements View.OnClickListener {
  public final LocationPermissionDialog owner;

  public
  DialogCancelListener(LocationPermissionDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    LocationPermissionDialog dialog = this.owner;
    dialog.cancel();
    dialog.onOpenSettingsListener.invoke();
  }


}
