/*
 * Click handler for a LocationPermissionDialog button that only cancels the dialog; unlike the
 * settings button, no callback runs.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissFourthListener implements View.OnClickListener {
  public final LocationPermissionDialog owner;

  public
  DialogDismissFourthListener(LocationPermissionDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    LocationPermissionDialog dialog = this.owner;
    dialog.cancel();
  }
}
