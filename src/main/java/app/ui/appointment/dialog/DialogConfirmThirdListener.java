/*
 * Click handler for a SignatureRequiredDialog button that cancels the dialog first and then runs
 * the dialog's confirm callback with no arguments.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogConfirmThirdListener implements View.OnClickListener {
  public final SignatureRequiredDialog owner;

  public
  DialogConfirmThirdListener(SignatureRequiredDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    SignatureRequiredDialog dialog = this.owner;
    dialog.cancel();
    dialog.onConfirmListener.invoke();
  }


}
