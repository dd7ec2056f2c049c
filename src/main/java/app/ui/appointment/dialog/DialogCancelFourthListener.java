/*
 * Click handler for a StartTaskDialog button that cancels the dialog, then invokes the dialog's
 * confirm callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelFourthListener implements View.OnClickListener {
  public final StartTaskDialog owner;

  public
  DialogCancelFourthListener(StartTaskDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    StartTaskDialog dialog = this.owner;
    dialog.cancel();
    dialog.onConfirmListener.invoke();
  }


}
