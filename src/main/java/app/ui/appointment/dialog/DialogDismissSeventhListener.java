/*
 * Click handler for a NotReachedAppointmentDialog button that only cancels the dialog and runs
 * none of its callbacks.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissSeventhListener implements View.OnClickListener {
  public final NotReachedAppointmentDialog owner;

  public
  DialogDismissSeventhListener(NotReachedAppointmentDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    NotReachedAppointmentDialog dialog = this.owner;
    dialog.cancel();
  }
}
