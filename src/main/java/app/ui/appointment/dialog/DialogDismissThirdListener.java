/*
 * Click handler for a FilesInfoDialog button that only cancels the dialog and runs none of its
 * callbacks.
 */
package app.ui.appointment.dialog;

import android.view.View;

public final
class DialogDismissThirdListener implements View.OnClickListener {
  public final FilesInfoDialog owner;

  public
  DialogDismissThirdListener(FilesInfoDialog owner) {this.owner = owner;}

  @Override
  public final
  void onClick(View it) {
    FilesInfoDialog dialog = this.owner;
    dialog.cancel();
  }


}
