/*
 * Click handler for a DriveNoEmailDialog button that only cancels the dialog and runs none of its
 * callbacks.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissSixthListener implements View.OnClickListener {
  public final DriveNoEmailDialog owner;

  public
  DialogDismissSixthListener(DriveNoEmailDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    DriveNoEmailDialog dialog = this.owner;
    dialog.cancel();
  }
}
