/*
 * Click handler for a ReturnPartsLaterDialog button that only cancels the dialog and runs none of
 * its callbacks.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissEighthListener implements View.OnClickListener {
  public final ReturnPartsLaterDialog owner;

  public
  DialogDismissEighthListener(ReturnPartsLaterDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    ReturnPartsLaterDialog dialog = this.owner;
    dialog.cancel();
  }
}
