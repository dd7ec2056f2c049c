/*
 * Click handler for a TaskMessageDialog button that only cancels the dialog and sends no task
 * info.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissNinthListener implements View.OnClickListener {
  public final TaskMessageDialog owner;

  public
  DialogDismissNinthListener(TaskMessageDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    TaskMessageDialog dialog = this.owner;
    dialog.cancel();
  }
}
