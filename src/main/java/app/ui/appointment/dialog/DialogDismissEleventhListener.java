/*
 * Click handler for an UnconfirmedPartsDialog button that only cancels the dialog; unlike its
 * view-parts button, no callback runs.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissEleventhListener implements View.OnClickListener {
  public final UnconfirmedPartsDialog owner;

  public
  DialogDismissEleventhListener(UnconfirmedPartsDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    UnconfirmedPartsDialog dialog = this.owner;
    dialog.cancel();
  }
}
