/*
 * Click handler for a DriveDialog button that cancels the dialog and then runs its start-drive
 * callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogConfirmListener implements View.OnClickListener {
  public final DriveDialog owner;

  public
  DialogConfirmListener(DriveDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    DriveDialog dialog = this.owner;
    dialog.cancel();
    dialog.onStartDriveListener.invoke();
  }


}
