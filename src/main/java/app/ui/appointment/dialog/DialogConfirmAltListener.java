/*
 * Click handler for a StartedPausedTasksDialog button that cancels the dialog first and then runs
 * the dialog's confirm callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogConfirmAltListener implements View.OnClickListener {
  public final StartedPausedTasksDialog owner;

  public
  DialogConfirmAltListener(StartedPausedTasksDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    StartedPausedTasksDialog dialog = this.owner;
    dialog.cancel();
    dialog.onConfirmListener.invoke();
  }

}
