/*
 * Click handler for an UnconfirmedPartsDialog button that cancels the dialog and then runs its
 * viewParts callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelInvokeListener implements View.OnClickListener {
  public final UnconfirmedPartsDialog owner;

  public
  DialogCancelInvokeListener(UnconfirmedPartsDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    UnconfirmedPartsDialog dialog = this.owner;
    dialog.cancel();
    dialog.viewParts.invoke();
  }
}
