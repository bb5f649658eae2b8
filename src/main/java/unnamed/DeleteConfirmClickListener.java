/*
 * On confirm, closes the dialog and starts a new thread for DeleteCartItemTask, so the network
 * call runs off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
  final CartDeleteClickListener parent;
  final View view;

  DeleteConfirmClickListener(CartDeleteClickListener parent, View view) {
    this.parent = parent;
    this.view = view;
  }

  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    new Thread(new DeleteCartItemTask(this)).start();
  }
}
