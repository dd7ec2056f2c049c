/*
 * Click handler for a MissingUsageInfoDialog button that only cancels the dialog and runs none of
 * its callbacks.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissFifthListener implements View.OnClickListener {
  public final MissingUsageInfoDialog owner;

  public
  DialogDismissFifthListener(MissingUsageInfoDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    MissingUsageInfoDialog dialog = this.owner;
    dialog.cancel();
  }
}
