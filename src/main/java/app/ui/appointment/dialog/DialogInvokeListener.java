/*
 * Click handler for a ReturnPartsLaterDialog button that runs the dialog's returnPartsLater
 * callback; unlike that dialog's close handler, it does not cancel the dialog.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogInvokeListener implements View.OnClickListener {
  public final ReturnPartsLaterDialog owner;

  public
  DialogInvokeListener(ReturnPartsLaterDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    ReturnPartsLaterDialog dialog = this.owner;
    dialog.returnPartsLater.invoke();
  }
}
