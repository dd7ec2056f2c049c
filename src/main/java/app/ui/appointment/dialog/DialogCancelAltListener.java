/*
 * Click handler for a SignatureRequiredDialog button that cancels the dialog first and then runs
 * the dialog's decline callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogCancelAltListener implements View.OnClickListener {
  public final SignatureRequiredDialog owner;

  public
  DialogCancelAltListener(SignatureRequiredDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    SignatureRequiredDialog dialog = this.owner;
    dialog.cancel();
    dialog.onDeclineListener.invoke();
  }


}
