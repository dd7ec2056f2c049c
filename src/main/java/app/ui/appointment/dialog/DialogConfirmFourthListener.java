/*
 * Click handler for a StartTaskDialog button that cancels the dialog, then invokes the dialog's
 * decline callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogConfirmFourthListener implements View.OnClickListener {
  public final StartTaskDialog owner;

  public
  DialogConfirmFourthListener(StartTaskDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    StartTaskDialog dialog = this.owner;
    dialog.cancel();
    dialog.onDeclineListener.invoke();
  }


}
