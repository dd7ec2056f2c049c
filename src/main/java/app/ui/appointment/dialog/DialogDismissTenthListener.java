/*
 * Click handler for a TaskDelayDialog button that only cancels the dialog without sending delay
 * info.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissTenthListener implements View.OnClickListener {
  public final TaskDelayDialog owner;

  public
  DialogDismissTenthListener(TaskDelayDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    TaskDelayDialog dialog = this.owner;
    dialog.cancel();
  }
}
