/*
 * Click handler for a DriveDialog button that only cancels the dialog without starting a drive.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissSecondListener implements View.OnClickListener {
  public final DriveDialog owner;

  public
  DialogDismissSecondListener(DriveDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    DriveDialog dialog = this.owner;
    dialog.cancel();
  }
}
