/*
 * Click handler for a StartedPausedTasksDialog button that cancels the dialog and then runs its
 * decline callback, so the dialog is closed before the callback acts.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelDismissListener implements View.OnClickListener {
  public final StartedPausedTasksDialog owner;

  public
  DialogCancelDismissListener(StartedPausedTasksDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    StartedPausedTasksDialog dialog = this.owner;
    dialog.cancel();
    dialog.onDeclineListener.invoke();
  }
}
