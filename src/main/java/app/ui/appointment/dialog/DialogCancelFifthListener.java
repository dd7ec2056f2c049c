/*
 * Click handler for a NewTasksDialog button that cancels the dialog, then invokes the dialog's
 * confirm callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelFifthListener implements View.OnClickListener {
  public final NewTasksDialog owner;

  public
  DialogCancelFifthListener(NewTasksDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    NewTasksDialog dialog = this.owner;
    dialog.cancel();
    dialog.onConfirmListener.invoke();
  }


}
